/*
 * Renders one category row, a title plus an optional icon, and forwards taps on the row to a
 * listener. The constructor fills the view fields through ButterKnife. bind sets the title, then
 * uses the tri-state showIcons flag and the category's icon string to choose between loadIcon and
 * hideIcon. loadIcon tries IconBinder first and falls back to ImageLoader with the icon string
 * when IconBinder reports that nothing was bound.
 */
package store.panda.client.presentation.screens.categories.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.panda.client.data.model.Category;
import store.panda.client.presentation.util.IconBinder;
import store.panda.client.presentation.util.ImageLoader;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so that CategoryViewHolder_ViewBinding, in the same package, can assign it;
     * it stays null until the constructor's ButterKnife.bind call.
     */
    TextView textViewCategoryTitle;

    ImageView imageViewCategoryIcon;

    // null: show the icon only when the category has one
    private Boolean showIcons;

    public CategoryViewHolder(View itemView, Boolean showIcons) {
        super(itemView);
        this.showIcons = showIcons;
        ButterKnife.bind(this, itemView);
    }

    private void hideIcon() {
        imageViewCategoryIcon.setVisibility(View.GONE);
    }

    public void bind(Category category, OnCategoryClickListener listener) {
        textViewCategoryTitle.setText(category.getTitle());

        // When showIcons is null, an empty or null icon string hides the image and any other
        // string loads it; true always loads and false always hides, whatever the category holds.
        if(showIcons == null){
            if(TextUtils.isEmpty(category.getIcon())){
                hideIcon();
            } else {
                loadIcon(category);
            }
        } else if(showIcons) {
            loadIcon(category);
        } else {
            hideIcon();
        }

        if (listener != null) {
            itemView.setOnClickListener(view -> listener.onCategoryClick(category));
        }
    }

    private void loadIcon(Category category) {
        // A recycled holder may have been hidden by hideIcon for an earlier row, so visibility is
        // restored before binding.
        imageViewCategoryIcon.setVisibility(View.VISIBLE);

        boolean isIconBound = IconBinder.bindIcon(imageViewCategoryIcon, category);

        if(!isIconBound) {
            ImageLoader.loadImage(imageViewCategoryIcon, category.getIcon());
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }
}
