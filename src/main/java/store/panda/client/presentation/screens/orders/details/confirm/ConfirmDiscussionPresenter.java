/*
 * Turns the confirmation dialog's actions into results on a shared review state emitter.
 * Confirming stores the chosen reason as the reply and emits the discussion as loaded, asking for
 * support emits empty, and each action ends by dismissing the view.
 */
package store.panda.client.presentation.screens.orders.details.confirm;

import store.panda.client.data.model.ActionStateInfo;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.state.ReviewStateEmitter;
import store.panda.client.state.entity.ReviewInfo;

public class ConfirmDiscussionPresenter extends BasePresenter<ConfirmDiscussionView> {

    private final ReviewStateEmitter discussionRepository;

    public ConfirmDiscussionPresenter(ReviewStateEmitter discussionRepository) {
        this.discussionRepository = discussionRepository;
    }

    @Override
    protected void onDetach() {
        // no operation
    }

    public void confirmDiscussion(ReviewInfo discussion, ActionStateInfo reply) {
        // The reply is stored before emitting, so listeners get the discussion with its reason
        // set.
        getView().vibrate();
        discussion.setReply(reply);
        discussionRepository.emitLoaded(discussion);
        getView().requestDismiss();
    }

    public void contactSupport() {
        discussionRepository.emitEmpty();
        getView().requestDismiss();
    }

    public void closeDialog() {
        getView().requestDismiss();
    }
}
