/*
 * Drives the start screen. startLoading shows progress, signs in first when no token is stored,
 * and uses zip to wait for one item each from a splash delay, the opened-link result, the
 * deferred-link result and the country load. It then starts the session timer and has the
 * navigator build the next screens for the view to start. The opened-link result comes through
 * startWithUri, and the deferred-link result comes from processing started in the constructor.
 * Both land in BehaviorSubjects, so results produced before the zip subscribes still count.
 * startLoading and startWithUri call checkAttached().
 */
package store.panda.client.presentation.screens.start;

import android.os.Build;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.appsflyer.AppsFlyerParamsBuilder;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.chat.RemoteConfig;
import store.panda.client.data.model.promo.StartupData;
import store.panda.client.data.remote.misc.AuthResponse;
import store.panda.client.data.remote.misc.CountriesData;
import store.panda.client.deeplink.DeepLinkProcessResult;
import store.panda.client.deeplink.DeepLinkRouter;
import store.panda.client.deeplink.DeepLinkNavigator;
import store.panda.client.local.DeviceInfo;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SessionTimerManager;
import store.panda.client.repository.AppInfo;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.repository.CountryRepository;
import store.panda.client.repository.TlsProtocolsReader;

public class IntroPresenter extends BasePresenter<IntroView> {

    /**
     * Upper bound on how long the splash delay holds back the zip when skipSplash() is not called.
     */
    private static final int SPLASH_DELAY_SECONDS = 7;

    private final WebimChatProvider configRepository;
    private final AuthInteractor authInteractor;
    /**
     * Carries the skipSplash() signal into createSplashDelay().
     */
    private final PublishSubject<Boolean> progressSubject;
    private final SessionTimerManager startupTimer;
    private final store.panda.client.analytics.appsflyer.NewClientTracker sessionManager;

    private final DeepLinkRouter startupInteractor;
    private final CountryRepository profileRepository;
    private final DeepLinkNavigator stackResolver;
    private final TlsProtocolsReader securityProvider;
    private final DeviceInfo memoryInfoProvider;
    private final AppInfo appInfoProvider;

    /**
     * Holds the opened-link result pushed by startWithUri().
     */
    private final rx.subjects.BehaviorSubject<DeepLinkProcessResult> configSubject;
    /**
     * Holds the deferred-link result; the constructor hands this subject to the deferred-link
     * processing.
     */
    private final rx.subjects.BehaviorSubject<DeepLinkProcessResult> settingsSubject;

    public IntroPresenter(SessionTimerManager startupTimer,
                          store.panda.client.analytics.appsflyer.NewClientTracker sessionManager,
                          WebimChatProvider configRepository,
                          DeepLinkRouter startupInteractor,
                          DeepLinkNavigator stackResolver,
                          CountryRepository profileRepository,
                          AuthInteractor authInteractor,
                          AppInfo appInfoProvider,
                          TlsProtocolsReader securityProvider,
                          DeviceInfo memoryInfoProvider,
                          RemoteConfig remoteConfig,
                          AppsFlyerParamsBuilder builder) {
        this.startupTimer = startupTimer;
        this.sessionManager = sessionManager;
        this.configRepository = configRepository;
        this.startupInteractor = startupInteractor;
        this.progressSubject = PublishSubject.create();
        this.configSubject = rx.subjects.BehaviorSubject.create();
        this.settingsSubject = rx.subjects.BehaviorSubject.create();
        // This runs before stackResolver and the other fields are assigned; it needs only
        // settingsSubject, created on the line above.
        this.startupInteractor.processFacebookDeferredLink(settingsSubject);
        this.stackResolver = stackResolver;
        this.profileRepository = profileRepository;
        this.authInteractor = authInteractor;
        this.appInfoProvider = appInfoProvider;
        this.securityProvider = securityProvider;
        this.memoryInfoProvider = memoryInfoProvider;
    }

    @Override
    protected void onDetach() {
    }

    public void startLoading(final boolean from401Error, final String intentAction) {
        checkAttached();

        getView().showProgress();

        // With a stored token the sign-in call is skipped. Without one,
        // loadStartDataWithExperiments adds sign-in as a fifth zip source, so startup also waits
        // on it and fails if it fails.
        if (authInteractor.hasToken()) {
            loadStartData(from401Error, intentAction);
        } else {
            loadStartDataWithExperiments(from401Error, intentAction);
        }
    }

    private void loadStartData(boolean from401Error, String intentAction) {
        // zip builds its first StartupData only when every source has emitted. For example, with
        // the splash skipped at 2 s, the link result at 1 s, countries at 3 s and the deferred
        // link timing out at 10 s, the result comes at 10 s.
        Observable<Boolean> progressDelay = createSplashDelay();
        Observable<DeepLinkProcessResult> configObservable = createConfigTimeout();
        Observable<DeepLinkProcessResult> settingsObservable = createSettingsTimeout();
        Observable<CountriesData> profileInfo = profileRepository.loadCountriesAndCache();

        // The deferred link result wins over the opened link when it carries an intent
        subscribe(Observable.zip(progressDelay, configObservable, settingsObservable, profileInfo,
                (startup, config, settings, countries) -> new StartupData(settings.getIntent() != null ? settings : config, countries)),
                new rx.Subscriber<StartupData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The splash and link sources turn their errors into values, so errors
                        // reaching this handler come from the country load.
                        timber.log.Timber.e(e);
                        getView().showErrorView();
                    }

                    @Override
                    public void onNext(StartupData startupData) {
                        proceedWithData(from401Error, intentAction, startupData);
                    }
                });
    }

    private void loadStartDataWithExperiments(boolean from401Error, String intentAction) {
        Observable<AuthResponse> notificationCall = authInteractor.signInWithTokenProvider(configRepository);
        Observable<Boolean> progressDelay = createSplashDelay();
        Observable<DeepLinkProcessResult> configObservable = createConfigTimeout();
        Observable<DeepLinkProcessResult> settingsObservable = createSettingsTimeout();
        Observable<CountriesData> profileInfo = profileRepository.loadCountriesAndCache();

        subscribe(Observable.zip(notificationCall, progressDelay, configObservable,
                settingsObservable, profileInfo, (authResponse, startup, config, settings, countries) -> new StartupData(settings.getIntent() != null ? settings : config, countries)),
                new rx.Subscriber<StartupData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the sign-in call is a second possible error source, and errors go
                        // to ApiErrorParser instead of the log.
                        ApiErrorParser.parseError(e);
                        getView().showErrorView();
                    }

                    @Override
                    public void onNext(StartupData startupData) {
                        proceedWithData(from401Error, intentAction, startupData);
                    }
                });
    }

    private void proceedWithData(boolean from401Error, String intentAction, StartupData startupData) {
        // The session timer starts only after startup data has arrived, not when loading begins.
        startupTimer.startSession();

        // navigate() must run before showStackFromResolver, because the view only starts what the
        // navigator has prepared.
        stackResolver.navigate(startupData, intentAction, from401Error);
        getView().showStackFromResolver(stackResolver);
    }

    /**
     * Uses a 10-second value. The onErrorReturn lambda substitutes a fresh, empty DeepLinkProcessResult for
     * the opened-link result.
     */
    private Observable<DeepLinkProcessResult> createConfigTimeout() {
        // configSubject replays its latest value, so a result pushed by startWithUri before this
        // subscribes is delivered at once. onErrorReturn also turns errors other than the timeout
        // into the empty result.
        return configSubject.asObservable()
                .timeout(10L, TimeUnit.SECONDS)
                .onErrorReturn((timeout) -> new DeepLinkProcessResult());
    }

    private Observable<DeepLinkProcessResult> createSettingsTimeout() {
        // Same as createConfigTimeout, but for the deferred link. If nothing arrives within 10 s,
        // the settings slot holds an empty result, and the zip picks the config result unless that
        // empty result carries an intent.
        return settingsSubject.asObservable()
                .timeout(10L, TimeUnit.SECONDS)
                .onErrorReturn((timeout) -> new DeepLinkProcessResult());
    }

    /**
     * Emits true when skipSplash() pushes after subscription, or falls back to true after 7 s
     * without a push. A PublishSubject does not replay, so pushes made before the zip subscribes
     * are not seen.
     */
    private Observable<Boolean> createSplashDelay() {
        // 7 seconds via SPLASH_DELAY_SECONDS. The onErrorReturn lambda maps to true.
        return progressSubject.timeout(SPLASH_DELAY_SECONDS, TimeUnit.SECONDS).onErrorReturn((timeout) -> true);
    }

    public void startWithUri(String stringUri) {
        checkAttached();

        // The result lands in configSubject and is replayed to later loads as well, including
        // those started by onRestart or retry.
        startupInteractor.processUrl(configSubject, stringUri);
    }

    public void openDebugScreen() {
        getView().showDebugScreen();
    }

    public void onViewStopped() {
        // Called from the activity's onStop; the activity calls startLoading again in onRestart.
        clearSubscriptions();
        onDetach();
    }

    public void trackSessionStart() {
        // The first-launch time is set only when unset, so later sessions keep the value from the
        // first one.
        sessionManager.setFirstLaunchTimeIfUnset();

        // free_memory is sent as the available megabytes converted to a string.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.START_SESSION,
                new Parameter("os_version", Build.VERSION.RELEASE),
                new Parameter("device_vendor", Build.BRAND),
                new Parameter("device_model", Build.MODEL),
                new Parameter("security_protocols", securityProvider.getSupportedTlsProtocols()),
                new Parameter("app_version", appInfoProvider.getVersionLabel()),
                new Parameter("free_memory", String.valueOf(memoryInfoProvider.getAvailableMegabytes())));
        Analytics.trackPlainEvent(Analytics.AnalyticsEventType.START_SESSION);
    }

    public void skipSplash() {
        // Releases the splash delay built in createSplashDelay() and switches the view to its
        // plain progress bar for the rest of the wait.
        progressSubject.onNext(true);
        getView().showProgressDefault();
    }

}
