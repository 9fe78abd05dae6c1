/*
 * Declares the application-level injector. The nested Builder takes the Application and produces
 * it, and plus derives a ScreenInjector from an ActivityModule. Four inject overloads take service
 * classes, and the getters hand single objects to code that is not injected itself.
 */
package store.panda.client.injection.component

import android.app.Application
import store.panda.client.analytics.appsflyer.AppsFlyerParamsBuilder
import store.panda.client.analytics.jobs.AnalyticsJobSchedulerPolicy
import store.panda.client.repository.AdTrackingChecker
import store.panda.client.repository.AnalyticsEventRepository
import store.panda.client.repository.CrashReporter
import store.panda.client.data.remote.UnauthorizedService
import store.panda.client.domain.analytics.common.service.AnalyticsTrackService
import store.panda.client.injection.ActivityModule
import store.panda.client.local.DeviceInfo
import store.panda.client.presentation.delegates.notification.AchievementTracker
import store.panda.client.presentation.delegates.notification.PandaGcmListenerService
import store.panda.client.presentation.delegates.notification.PreloadDataService
import store.panda.client.presentation.delegates.notification.PushNotifier
import store.panda.client.presentation.util.lifecycle.PandaoLifecycleObserver
import store.panda.client.chat.RemoteConfig

/**
 * Component for injection application level
 */
interface AppComponent {

    /**
     * application returns the Builder itself, so the Application is supplied in a chain that ends
     * with build.
     */
    interface Builder {
        fun application(app: Application): Builder

        fun build(): AppComponent
    }

    /**
     * Creates the screen-level injector
     */
    fun plus(module: ActivityModule): ScreenInjector?

    fun inject(service: UnauthorizedService)
    /**
     * Service classes get their overloads here rather than in ScreenInjector, whose overloads take
     * screen classes only.
     */
    fun inject(service: AnalyticsTrackService)
    fun inject(service: PandaGcmListenerService)
    fun inject(service: PreloadDataService)

    /**
     * Each getter's return type, not its name, tells what it yields; this one yields the
     * PandaoLifecycleObserver.
     */
    fun getLifecycleObserver(): PandaoLifecycleObserver
    /**
     * Yields an AnalyticsEventRepository.
     */
    fun getUserRepository(): AnalyticsEventRepository
    /**
     * Yields an AdTrackingChecker.
     */
    fun getOrderRepository(): AdTrackingChecker
    /**
     * Yields a CrashReporter.
     */
    fun getCartRepository(): CrashReporter
    /**
     * Yields a PushNotifier.
     */
    fun getNotificationHelper(): PushNotifier
    /**
     * Yields an AchievementTracker.
     */
    fun getNotificationTracker(): AchievementTracker
    /**
     * Yields the chat package's RemoteConfig.
     */
    fun getProductRepository(): RemoteConfig
    /**
     * Yields an AnalyticsJobSchedulerPolicy.
     */
    fun getConfigProvider(): AnalyticsJobSchedulerPolicy
    /**
     * Yields an AppsFlyerParamsBuilder.
     */
    fun getAnalyticsProvider(): AppsFlyerParamsBuilder
    /**
     * Yields DeviceInfo.
     */
    fun getEventTracker(): DeviceInfo
}
