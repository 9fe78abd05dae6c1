/*
 * Connects every view field of DetailsOrderViewHolder to its view in the row layout, and
 * disconnects them again. ButterKnife.bind in the holder's constructor creates this object. It
 * looks each id up in the given root view and writes the result straight into the holder's
 * package-visible fields. unbind reverses this once, nulling every field so the holder no longer
 * refers to the views.
 */
package store.panda.client.presentation.screens.orders.details.view.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.LabeledImageView;
import store.panda.client.presentation.views.OrderStatusView;
import store.panda.client.presentation.views.ProtectionView;

public class DetailsOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which marks the bindings as cleared.
   */
  private DetailsOrderViewHolder target;

  /**
   * Each lookup fails with an exception naming the quoted field when the id is missing from
   * source, or, for typed lookups, when the view has another class. Every one of these views must
   * therefore exist in the layout given to the holder.
   */
  public DetailsOrderViewHolder_ViewBinding(DetailsOrderViewHolder target, View source) {
    this.target = target;

    // Field and id names differ here and for textViewTitle (R.id.imageViewHeader and R.id.title).
    // An id change has to be made in these lookups and cannot be inferred from the field name.
    target.imageOrderHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageOrderHeader'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.linearLayoutOrderId = Utils.findRequiredViewAsType(source, R.id.linearLayoutOrderId, "field 'linearLayoutOrderId'", LinearLayout.class);
    target.textViewHeaderId = Utils.findRequiredViewAsType(source, R.id.textViewHeaderId, "field 'textViewHeaderId'", TextView.class);
    target.textViewValueId = Utils.findRequiredViewAsType(source, R.id.textViewValueId, "field 'textViewValueId'", TextView.class);
    target.textViewHeaderDate = Utils.findRequiredViewAsType(source, R.id.textViewHeaderDate, "field 'textViewHeaderDate'", TextView.class);
    target.textViewValueDate = Utils.findRequiredViewAsType(source, R.id.textViewValueDate, "field 'textViewValueDate'", TextView.class);
    target.textViewHeaderStatus = Utils.findRequiredViewAsType(source, R.id.textViewHeaderStatus, "field 'textViewHeaderStatus'", TextView.class);
    target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.orderStatusView, "field 'orderStatusView'", OrderStatusView.class);
    target.textViewHeaderEndDate = Utils.findRequiredViewAsType(source, R.id.textViewHeaderEndDate, "field 'textViewHeaderEndDate'", TextView.class);
    target.textViewValueEndDate = Utils.findRequiredViewAsType(source, R.id.textViewValueEndDate, "field 'textViewValueEndDate'", TextView.class);
    target.imageViewContentIcon = Utils.findRequiredViewAsType(source, R.id.imageViewContentIcon, "field 'imageViewContentIcon'", ImageView.class);
    target.textViewContentTitle = Utils.findRequiredViewAsType(source, R.id.textViewContentTitle, "field 'textViewContentTitle'", TextView.class);
    target.textViewContentInfo = Utils.findRequiredViewAsType(source, R.id.textViewContentInfo, "field 'textViewContentInfo'", TextView.class);
    target.textViewPriceCount = Utils.findRequiredViewAsType(source, R.id.textViewPriceCount, "field 'textViewPriceCount'", TextView.class);
    target.imageViewReviewState = Utils.findRequiredViewAsType(source, R.id.imageViewReviewState, "field 'imageViewReviewState'", ImageView.class);
    target.textViewReviewState = Utils.findRequiredViewAsType(source, R.id.textViewReviewState, "field 'textViewReviewState'", TextView.class);
    // Untyped lookup, because the field is declared as a plain View, so no class check applies.
    // The same holds for the shop and product containers, the protection separator and viewCod.
    target.linearLayoutReviewState = Utils.findRequiredView(source, R.id.linearLayoutReviewState, "field 'linearLayoutReviewState'");
    target.linearLayoutTrackNumber = Utils.findRequiredViewAsType(source, R.id.linearLayoutTrackNumber, "field 'linearLayoutTrackNumber'", LinearLayout.class);
    target.textViewTrackNumberValue = Utils.findRequiredViewAsType(source, R.id.textViewTrackNumberValue, "field 'textViewTrackNumberValue'", TextView.class);
    target.buttonCreateReview = Utils.findRequiredViewAsType(source, R.id.buttonCreateReview, "field 'buttonCreateReview'", Button.class);
    target.buttonCreateDiscussion = Utils.findRequiredViewAsType(source, R.id.buttonCreateDiscussion, "field 'buttonCreateDiscussion'", Button.class);
    target.buttonTrackOrder = Utils.findRequiredViewAsType(source, R.id.buttonTrackOrder, "field 'buttonTrackOrder'", Button.class);
    // Must be a LinearLayout, since the holder sets its weight sum to lay out the action buttons.
    target.linearLayoutActionsContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutActionsContainer, "field 'linearLayoutActionsContainer'", LinearLayout.class);
    // LabeledImageView here, and OrderStatusView and ProtectionView elsewhere, are custom view
    // classes, and the layout must use exactly those classes at these ids.
    target.imageViewDiscountImage = Utils.findRequiredViewAsType(source, R.id.imageViewDiscountImage, "field 'imageViewDiscountImage'", LabeledImageView.class);
    target.viewShopContainer = Utils.findRequiredView(source, R.id.viewShopContainer, "field 'viewShopContainer'");
    target.layoutProductContainer = Utils.findRequiredView(source, R.id.layoutProductContainer, "field 'layoutProductContainer'");
    target.protectionSeparator = Utils.findRequiredView(source, R.id.protectionSeparator, "field 'protectionSeparator'");
    target.protectionView = Utils.findRequiredViewAsType(source, R.id.protectionView, "field 'protectionView'", ProtectionView.class);
    target.viewCod = Utils.findRequiredView(source, R.id.viewCod, "field 'viewCod'");
  }

  /**
   * Valid once per binding object; the check below throws on any later call.
   */
  @Override
  public void unbind() {
    DetailsOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind call fail instead of
    // touching the holder again.
    this.target = null;

    // Each of the thirty fields set in the constructor is nulled here, so a view field added to
    // the holder needs a line in both places.
    target.imageOrderHeader = null;
    target.textViewTitle = null;
    target.linearLayoutOrderId = null;
    target.textViewHeaderId = null;
    target.textViewValueId = null;
    target.textViewHeaderDate = null;
    target.textViewValueDate = null;
    target.textViewHeaderStatus = null;
    target.orderStatusView = null;
    target.textViewHeaderEndDate = null;
    target.textViewValueEndDate = null;
    target.imageViewContentIcon = null;
    target.textViewContentTitle = null;
    target.textViewContentInfo = null;
    target.textViewPriceCount = null;
    target.imageViewReviewState = null;
    target.textViewReviewState = null;
    target.linearLayoutReviewState = null;
    target.linearLayoutTrackNumber = null;
    target.textViewTrackNumberValue = null;
    target.buttonCreateReview = null;
    target.buttonCreateDiscussion = null;
    target.buttonTrackOrder = null;
    target.linearLayoutActionsContainer = null;
    target.imageViewDiscountImage = null;
    target.viewShopContainer = null;
    target.layoutProductContainer = null;
    target.protectionSeparator = null;
    target.protectionView = null;
    target.viewCod = null;
  }
}
