/*
 * Connects CreateDiscussionActivity's fields to views in its inflated layout and its send button
 * to onSendButtonClicked, and undoes all of it in unbind. The constructor looks up each view by
 * resource id. ButterKnife's findRequired helpers throw when an id is missing or a view has the
 * wrong type, so a layout change shows up at bind time rather than as a null field later. unbind
 * clears the target reference first, so a second call throws, and then nulls every field and
 * detaches the click listener.
 */
package store.panda.client.presentation.screens.discussions.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.PandaoSubmitButton;
import store.panda.client.presentation.views.photo.PhotosBlock;

public class CreateDiscussionActivity_ViewBinding implements Unbinder {
  private CreateDiscussionActivity target;

  /**
   * Kept only so that unbind can remove the listener set in the constructor.
   */
  private View sendButtonView;

  @UiThread
  public CreateDiscussionActivity_ViewBinding(final CreateDiscussionActivity target, View source) {
    this.target = target;

    // Reused holder for the send button, which needs both a field and a listener.
    View view;
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextRefundInfo = Utils.findRequiredViewAsType(source, R.id.editTextRefundInfo, "field 'editTextRefundInfo'", EditText.class);
    target.textViewRefundMoney = Utils.findRequiredViewAsType(source, R.id.textViewRefundMoney, "field 'textViewRefundMoney'", TextView.class);
    target.containerPhoto = Utils.findRequiredViewAsType(source, R.id.containerPhoto, "field 'containerPhoto'", LinearLayout.class);
    target.containerComment = Utils.findRequiredView(source, R.id.containerComment, "field 'containerComment'");
    target.editTextRefundMail = Utils.findRequiredViewAsType(source, R.id.editTextRefundMail, "field 'editTextRefundMail'", EditText.class);
    // The description names both the field and the method and appears in the exception if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.buttonSend, "field 'buttonSend' and method 'onSendButtonClicked'");
    target.buttonSend = Utils.castView(view, R.id.buttonSend, "field 'buttonSend'", PandaoSubmitButton.class);
    sendButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a quick double tap does not call onSendButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
    target.textViewReason = Utils.findRequiredViewAsType(source, R.id.textViewReason, "field 'textViewReason'", TextView.class);
    target.textViewRefundMailTitle = Utils.findRequiredViewAsType(source, R.id.textViewRefundMailTitle, "field 'textViewRefundMailTitle'", TextView.class);
    target.imageViewClearEmail = Utils.findRequiredViewAsType(source, R.id.imageViewClearEmail, "field 'imageViewClearEmail'", ImageView.class);
    target.imageViewClearComment = Utils.findRequiredViewAsType(source, R.id.imageViewClearComment, "field 'imageViewClearComment'", ImageView.class);
    target.viewEmailSeparator = Utils.findRequiredView(source, R.id.viewEmailSeparator, "field 'viewEmailSeparator'");
    target.viewCommentSeparator = Utils.findRequiredView(source, R.id.viewCommentSeparator, "field 'viewCommentSeparator'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.photoBlockProduct = Utils.findRequiredViewAsType(source, R.id.photoBlockProduct, "field 'photoBlockProduct'", PhotosBlock.class);
    target.photoBlockProductDefects = Utils.findRequiredViewAsType(source, R.id.photoBlockProductDefects, "field 'photoBlockProductDefects'", PhotosBlock.class);
    target.photoBlockProductLabel = Utils.findRequiredViewAsType(source, R.id.photoBlockProductLabel, "field 'photoBlockProductLabel'", PhotosBlock.class);
    target.photoBlockPostPackageLabel = Utils.findRequiredViewAsType(source, R.id.photoBlockPostPackageLabel, "field 'photoBlockPostPackageLabel'", PhotosBlock.class);
    target.photoBlockPackageBarcode = Utils.findRequiredViewAsType(source, R.id.photoBlockPackageBarcode, "field 'photoBlockPackageBarcode'", PhotosBlock.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDiscussionActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.editTextRefundInfo = null;
    target.textViewRefundMoney = null;
    target.containerPhoto = null;
    target.containerComment = null;
    target.editTextRefundMail = null;
    target.buttonSend = null;
    target.textViewReason = null;
    target.textViewRefundMailTitle = null;
    target.imageViewClearEmail = null;
    target.imageViewClearComment = null;
    target.viewEmailSeparator = null;
    target.viewCommentSeparator = null;
    target.scrollView = null;
    target.photoBlockProduct = null;
    target.photoBlockProductDefects = null;
    target.photoBlockProductLabel = null;
    target.photoBlockPostPackageLabel = null;
    target.photoBlockPackageBarcode = null;

    // The anonymous listener captures the activity through target, so it is removed together with
    // the stored view.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
