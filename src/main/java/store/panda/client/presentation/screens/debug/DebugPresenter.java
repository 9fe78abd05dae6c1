/*
 * Runs the debug endpoint screen. It reads the stored endpoint to pick which view state to show.
 * On apply it stores the new endpoint and restarts the app after a session call.
 * applyCurrentEndpoint and applyEndpoint both call getView directly, so the view must be attached
 * first.
 */
package store.panda.client.presentation.screens.debug;

import android.text.TextUtils;

import rx.Subscriber;

import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.repository.SessionCache;
import store.panda.client.data.remote.misc.AuthResponse;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiUrls;

public class DebugPresenter extends BasePresenter<DebugView> {

    private final WebimChatProvider accountRepository;
    private final AuthInteractor logoutUseCase;
    private final SessionCache endpointStorage;

    public DebugPresenter(
            WebimChatProvider accountRepository
            , AuthInteractor logoutUseCase
            , SessionCache endpointStorage
    ) {
        this.accountRepository = accountRepository;
        this.logoutUseCase = logoutUseCase;
        this.endpointStorage = endpointStorage;
    }

    @Override
    protected void onDetach() {

    }

    /**
     * The pending state is shown before the endpoint is stored. The refresh runs on an IO thread
     * and reports on the main thread, and both onNext and onError end in applySuccessState.
     */
    void applyEndpoint(String endpoint) {
        getView().applyPendingState();
        endpointStorage.setSessionId(endpoint);
        logoutUseCase.refreshSession(accountRepository)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthResponse>() {
                    @Override
                    public void onNext(AuthResponse item) {
                        getView().applySuccessState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The app is restarted on failure as well
                        getView().applySuccessState();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    void applyCurrentEndpoint() {
        String sessionId = endpointStorage.getSessionId();
        String releaseUrl = ApiUrls.getProductionUrl();
        String preReleaseUrl = ApiUrls.getStageUrl();
        String debugUrl = ApiUrls.getHandhUrl();
        String debugJinnUrl = ApiUrls.getJinnUrl();
        // A null or empty stored value takes this first branch, so the view gets that empty value,
        // not the no-proxy URL. For example, when nothing is stored, the no-proxy option is
        // checked and the text field is blank.
        if (debugJinnUrl.equals(sessionId) || TextUtils.isEmpty(sessionId)) {
            getView().applyDebugNoProxyState(sessionId);
        } else if (releaseUrl.equals(sessionId)) {
            getView().applyReleaseState(releaseUrl);
        } else if (preReleaseUrl.equals(sessionId)) {
            getView().applyPreReleaseState(preReleaseUrl);
        } else if (debugUrl.equals(sessionId)) {
            getView().applyDebugState(debugUrl);
        } else {
            getView().applyCustomState(sessionId);
        }
    }
}
