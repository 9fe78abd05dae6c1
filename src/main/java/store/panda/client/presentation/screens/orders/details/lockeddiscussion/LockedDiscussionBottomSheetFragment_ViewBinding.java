/*
 * Wires the close view and the chat button of the locked-discussion sheet to the fragment's
 * handler methods when the binding is constructed. unbind reverses this by removing both listeners
 * and dropping the references.
 */
package store.panda.client.presentation.screens.orders.details.lockeddiscussion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class LockedDiscussionBottomSheetFragment_ViewBinding implements Unbinder {

 private LockedDiscussionBottomSheetFragment target;
 private View viewClose;
 private View buttonChat;

 public LockedDiscussionBottomSheetFragment_ViewBinding(final LockedDiscussionBottomSheetFragment target, View source) {
  this.target = target;

  View view;
  // findRequiredView throws if the layout lacks this id, so the layout must contain both viewClose
  // and buttonChat.
  view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
  this.viewClose = view;
  // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not call the
  // handler twice.
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onCloseButtonClicked();
   }
  });
  view = Utils.findRequiredView(source, R.id.buttonChat, "method 'onChatRequested'");
  this.buttonChat = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onChatRequested();
   }
  });
 }

 @Override
 public void unbind() {
  // A second unbind call fails here, because target is cleared on the first one.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  target = null;

  viewClose.setOnClickListener(null);
  viewClose = null;
  buttonChat.setOnClickListener(null);
  buttonChat = null;
 }
}
