/*
 * Fills the view fields of a CreateReviewActivity by id from a source view and clears them all in
 * unbind. Each lookup throws an error naming the field when the id is missing or the view has
 * another type, so the layout must contain all twelve ids. avaView and textViewContentTitle are
 * read from ids with different names (avaViewReviewsImage and textViewReviewsName). unbind can run
 * only once, because it nulls its target first and a second call finds null and throws.
 */
package store.panda.client.presentation.screens.reviews.createreview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.AvaView;
import store.panda.client.presentation.views.photo.PhotosBlock;

public class CreateReviewActivity_ViewBinding implements Unbinder {
    private CreateReviewActivity target;

    public CreateReviewActivity_ViewBinding(CreateReviewActivity target, View source) {
        this.target = target;

        // These two are fetched without a type check and stored as plain Views; the activity only
        // toggles the visibility of one and passes the other to the skeleton builder.
        target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.skeletonView = Utils.findRequiredView(source, R.id.skeletonView, "field 'skeletonView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The rating bars use the fully qualified MaterialRatingBar type of the activity's fields,
        // so a layout widget of any other class fails the check here.
        target.ratingBarCreateReview = Utils.findRequiredViewAsType(source, R.id.ratingBarCreateReview, "field 'ratingBarCreateReview'", me.zhanghai.android.materialratingbar.MaterialRatingBar.class);
        target.editTextCreateReviewComment = Utils.findRequiredViewAsType(source, R.id.editTextCreateReviewComment, "field 'editTextCreateReviewComment'", EditText.class);
        target.buttonCreateReviewSend = Utils.findRequiredViewAsType(source, R.id.buttonCreateReviewSend, "field 'buttonCreateReviewSend'", Button.class);
        target.viewRootCreateReview = Utils.findRequiredViewAsType(source, R.id.viewRootCreateReview, "field 'viewRootCreateReview'", ViewGroup.class);
        target.avaView = Utils.findRequiredViewAsType(source, R.id.avaViewReviewsImage, "field 'avaView'", AvaView.class);
        target.textViewContentTitle = Utils.findRequiredViewAsType(source, R.id.textViewReviewsName, "field 'textViewContentTitle'", TextView.class);
        target.photoBlockReview = Utils.findRequiredViewAsType(source, R.id.photoBlockReview, "field 'photoBlockReview'", PhotosBlock.class);
        target.ratingBarDelivery = Utils.findRequiredViewAsType(source, R.id.ratingBarDelivery, "field 'ratingBarDelivery'", me.zhanghai.android.materialratingbar.MaterialRatingBar.class);
        target.ratingBarDescription = Utils.findRequiredViewAsType(source, R.id.ratingBarDescription, "field 'ratingBarDescription'", me.zhanghai.android.materialratingbar.MaterialRatingBar.class);
    }

    @Override
    public void unbind() {
        CreateReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call stops at the null check above
        // instead of clearing the fields again.
        this.target = null;

        // Nulling every field drops the activity's references to the view tree, and any later use
        // of these fields fails with a NullPointerException.
        target.contentView = null;
        target.skeletonView = null;
        target.toolbar = null;
        target.ratingBarCreateReview = null;
        target.editTextCreateReviewComment = null;
        target.buttonCreateReviewSend = null;
        target.viewRootCreateReview = null;
        target.avaView = null;
        target.textViewContentTitle = null;
        target.photoBlockReview = null;
        target.ratingBarDelivery = null;
        target.ratingBarDescription = null;
    }
}
