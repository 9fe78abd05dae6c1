package store.panda.client.presentation.screens.orders.details.lockeddiscussion;

import store.panda.client.state.ReviewStateEmitter;
import store.panda.client.presentation.base.BasePresenter;

/**
 * Presenter for the locked-discussion sheet. Both actions end by dismissing the view, and the chat
 * action first calls emitEmpty on the injected ReviewStateEmitter.
 */
public class LockedDiscussionPresenter extends BasePresenter<LockedDiscussionView> {

 private final ReviewStateEmitter useCase;

 public LockedDiscussionPresenter(ReviewStateEmitter useCase) {
  this.useCase = useCase;
 }

 @Override protected void onDetach() {
 }

 public void requestChat() {
  // The emit happens before the dismiss, so it still occurs even though the sheet goes away.
  useCase.emitEmpty();
  getView().dismiss();
 }

 public void close() {
  getView().dismiss();
 }
}
