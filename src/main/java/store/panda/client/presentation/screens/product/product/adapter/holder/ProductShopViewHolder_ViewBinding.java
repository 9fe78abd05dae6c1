/*
 * Generated ButterKnife binding that assigns ProductShopViewHolder's five views from the item view
 * by id and clears every one of them on unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.VectorsSupportTextView;

public class ProductShopViewHolder_ViewBinding implements Unbinder {
    private ProductShopViewHolder target;

    public ProductShopViewHolder_ViewBinding(ProductShopViewHolder target, View source) {
        this.target = target;

        // layoutShop is fetched untyped, since the holder uses it only as a click target.
        target.layoutShop = Utils.findRequiredView(source, R.id.layoutShop, "field 'layoutShop'");
        target.imageViewShop = Utils.findRequiredViewAsType(source, R.id.imageViewShop, "field 'imageViewShop'", ImageView.class);
        // The title view must be the app's VectorsSupportTextView; a plain TextView under that id
        // would throw here.
        target.appCompatTextViewShopTitle = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewShopTitle, "field 'appCompatTextViewShopTitle'",
                VectorsSupportTextView.class);
        // The fully qualified class name means the type check requires the library's
        // MaterialRatingBar.
        target.appCompatRatingBarShopRating = Utils.findRequiredViewAsType(source, R.id.appCompatRatingBarShopRating, "field 'appCompatRatingBarShopRating'",
                me.zhanghai.android.materialratingbar.MaterialRatingBar.class);
        target.appCompatTextViewShopFeedbackCount = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewShopFeedbackCount, "field 'appCompatTextViewShopFeedbackCount'",
                AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ProductShopViewHolder target = this.target;
        // After the first unbind target is null, so a repeat call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutShop = null;
        target.imageViewShop = null;
        target.appCompatTextViewShopTitle = null;
        target.appCompatRatingBarShopRating = null;
        target.appCompatTextViewShopFeedbackCount = null;
    }
}
