/*
 * State callbacks DebugPresenter uses: one for each preset or custom endpoint, each taking the URL
 * to display, plus pending and success states for applying a change.
 */
package store.panda.client.presentation.screens.debug;

import store.panda.client.presentation.base.MvpView;

public interface DebugView extends MvpView {
    void applyCustomState(String customEndpoint);

    void applyDebugNoProxyState(String debugEndpoint);

    void applyDebugState(String debugEndpoint);

    void applyPendingState();

    void applyPreReleaseState(String preReleaseEndpoint);

    void applyReleaseState(String releaseEndpoint);

    void applySuccessState();
}
