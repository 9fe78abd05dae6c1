/*
 * Points CategoryViewHolder's two view fields at views found by id in the row layout, and clears
 * them again on unbind.
 */
package store.panda.client.presentation.screens.categories.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
    private CategoryViewHolder target;

    /**
     * Each lookup throws if the id is missing or the view is not of the given class, so a layout
     * without these ids fails at construction.
     */
    public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
        this.target = target;

        target.textViewCategoryTitle = Utils.findRequiredViewAsType(source, R.id.textViewCategoryTitle, "field 'textViewCategoryTitle'", TextView.class);
        target.imageViewCategoryIcon = Utils.findRequiredViewAsType(source, R.id.imageViewCategoryIcon, "field 'imageViewCategoryIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryViewHolder target = this.target;
        // target is cleared on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewCategoryTitle = null;
        target.imageViewCategoryIcon = null;
    }
}
