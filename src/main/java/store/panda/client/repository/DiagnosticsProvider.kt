/*
 * Gathers a support diagnostics report as a list of labelled rows. loadDiagnostics combines four
 * asynchronous sources, the cached user, a token, active discussions and user settings, and hands
 * their results to buildDiagnostics, which adds them to device, build and settings values read on
 * the spot, in a fixed order. Each source degrades to null on error and a null shows as the
 * loading-error string, so one failing request only blanks its own rows. sendPushMessage stands
 * apart and escapes its arguments before posting them.
 */
package store.panda.client.repository

import android.os.Build
import android.text.TextUtils
import ru.pandao.client.R
import rx.Observable
import store.panda.client.local.DeviceInfo
import store.panda.client.local.PreferencesStorage
import store.panda.client.data.model.DiagnosticItem
import store.panda.client.data.model.UserProfile
import store.panda.client.data.model.UserSettingsInfo
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.misc.DiscussionsResponse
import store.panda.client.data.remote.misc.ResultWrapper
import store.panda.client.data.remote.params.StatusPageParams
import store.panda.client.mapper.DiscussionsMessageMapper
import store.panda.client.presentation.util.ApiUrls
import store.panda.client.presentation.util.SessionTimerManager
import java.util.Locale
import java.util.concurrent.TimeUnit

class DiagnosticsProvider(
        private val userProvider: UserProfileRepository,
        private val userSettingsProvider: UserSettingsRepository,
        private val pandaoApiService: PandaApi,
        private val propertyProvider: SettingsInteractor,
        private val resourceManager: DeviceInfo,
        authProvider: AuthInteractor,
        private val splitRequestManager: SessionTimerManager,
        private val preferencesHelper: PreferencesStorage,
        private val discussionProvider: ProductInteractor,
        private val appInfoProvider: AppInfo,
        private val securityProtocolsProvider: TlsProtocolsReader,
        private val mapper: DiscussionsMessageMapper
) {

    /**
     * zip calls buildDiagnostics once for each set of items with one from every source, so each
     * source has to emit before any list appears.
     */
    fun loadDiagnostics(): Observable<List<DiagnosticItem>> {


        // onErrorReturn on every source turns its failure into a null item, so zip still fires
        // with the other values. The 10-second timeout covers the whole zip; when it expires, or
        // any error still gets through, the fallback builds the list with all four remote values
        // null, so user id, country, currency, discussions and the token row all show the error
        // string.
        return Observable

                .zip(
                        userProvider.getUserFromCache()
                                .onErrorReturn { null },
                        propertyProvider.fetchSplitToken()
                                .onErrorReturn { null },
                        discussionProvider
                                .fetchProductList(StatusPageParams().status("active").limit(50))
                                .onErrorReturn { null },
                        userSettingsProvider
                                .loadUserSettings()
                                .onErrorReturn { null },
                        { userProfile, fcmToken, discussions, userSettings ->
                            buildDiagnostics(userProfile, fcmToken, discussions, userSettings)
                        }
                )
                .timeout(10L, TimeUnit.SECONDS)
                .onErrorReturn { buildDiagnostics(null, null, null, null) }
    }

    /**
     * Every label comes from a string resource; values come from Build, the device helper, the
     * injected helpers or the four nullable arguments.
     */
    private fun buildDiagnostics(userProfile: UserProfile?,
                                 fcmToken: String?,
                                 discussions: DiscussionsResponse?,
                                 userSettings: UserSettingsInfo?): List<DiagnosticItem> {
        // Placeholder for each row whose nullable source is missing, read once per build.
        val NO_ANSWER = resourceManager.getResourceString(R.string.diagnostic_loading_error)
        val diagnosticInfo: MutableList<DiagnosticItem> = ArrayList()

        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_os_version), Build.VERSION.RELEASE))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_os_incremental), Build.VERSION.INCREMENTAL))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_brand), Build.BRAND))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_device), Build.DEVICE))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_phone_model), Build.MODEL))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_time_zone), resourceManager.getTimeZoneName()))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_memory_size), resourceManager.getAvailableStorageSize()))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_locale), Locale.getDefault().language))
        // Country and the currency row below both come from userSettings, so one failed settings
        // load blanks both.
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_country), userSettings?.country ?: NO_ANSWER))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_currency), userSettings?.currency ?: NO_ANSWER))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_carrier_name), resourceManager.getCarrierName()))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_network_class), resourceManager.getNetworkGeneration()))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_app_version), appInfoProvider.getVersionLabel()))
        // The remaining time is shown through toString, with no units or formatting added.
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_split_number), splitRequestManager.getRemainingTime().toString(), 2))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_api_vesrion), ApiUrls.getBaseUrl(preferencesHelper.getKeyEndpoint())))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_user_id), userProfile?.id ?: NO_ANSWER))
        // The mapper runs only when the discussions loaded; its input is the response to the
        // request for up to 50 active entries.
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_active_discussions), if (discussions != null) mapper.map(discussions) else NO_ANSWER))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_gaid), fcmToken ?: NO_ANSWER))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_device_uuid), resourceManager.getDeviceDetails()))
        // This row is optional: when the reader returns null it is left out, so every later row
        // moves up one position.
        securityProtocolsProvider.getSupportedTlsProtocols()?.let {
            diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_security_protocols), it))
        }

        // Read synchronously from the settings interactor, unlike the token loaded in
        // loadDiagnostics.
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_libverify_push_token), propertyProvider.getSessionToken(), 1))
        diagnosticInfo.add(DiagnosticItem(resourceManager.getResourceString(R.string.diagnostic_webim_push_token), resourceManager.getPushToken()))

        return diagnosticInfo
    }

    /**
     * Callers pass raw text: a value escaped already would be escaped again, so "&amp;" would
     * arrive as "&amp;amp;".
     */
    fun sendPushMessage(message: String, pushToken: String): Observable<ResultWrapper<Any>> {
        // Both values are HTML-escaped before sending; for example "<b>" becomes "&lt;b&gt;".
        return pandaoApiService.sendPushNotification(TextUtils.htmlEncode(message), TextUtils.htmlEncode(pushToken))
    }


}
