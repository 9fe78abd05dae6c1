package store.panda.client.repository

import n.d_2
import n.n.n_2
import store.panda.client.data.model.DestroyUserMessage
import store.panda.client.data.model.Notifications
import store.panda.client.data.model.PersonalDataBundle
import store.panda.client.data.model.UserSettingsInfo
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.body.NotificationsParams
import store.panda.client.data.remote.misc.ApiResponse
import store.panda.client.data.remote.misc.DocsData

class UserDataRepository(
    private val pandaoApiService: PandaApi,
    private val userProvider: UserProvider,
    private val authProvider: AuthProvider) {

    /**
     * Unwraps the response envelope and emits only its data.
     */
    fun docs(): d_2<DocsData> = pandaoApiService.docs.e(DocsMapper)

    fun notifications(): d_2<Notifications> = pandaoApiService.settings.e(NotificationsMapper)

    /**
     * Emits null instead of the user's data when logged out. Login is checked on each user
     * emission, not once at subscription.
     */
    fun personalDataRequest(): d_2<PersonalDataBundle?> = userProvider.provideUser().e {
        if (authProvider.isLoggedIn()) {
            PersonalDataBundle(it.personalData, it.personalDataRequestMessage)
        } else {
            null
        }
    }

    /**
     * Same login check as personalDataRequest: logged-out users get null.
     */
    fun destroyUserMessage(): d_2<DestroyUserMessage?> = userProvider.provideUser().e {
        if (authProvider.isLoggedIn()) {
            it.destroyUserMessage
        } else {
            null
        }
    }

    /**
     * The response carries the full user settings, and only the notifications part is passed on.
     */
    fun updateNotificationSettings(notificationsParams: NotificationsParams): d_2<Notifications> =
        pandaoApiService.updateNotificationSettings(notificationsParams).e(NotificationsUpdateMapper)

    private object DocsMapper : n_2<ApiResponse<DocsData>, DocsData> {
        override fun call(response: ApiResponse<DocsData>): DocsData = response.data
    }

    private object NotificationsMapper : n_2<ApiResponse<UserSettingsInfo>, Notifications> {
        override fun call(response: ApiResponse<UserSettingsInfo>): Notifications =
            response.data.notifications
    }

    private object NotificationsUpdateMapper : n_2<ApiResponse<UserSettingsInfo>, Notifications> {
        override fun call(response: ApiResponse<UserSettingsInfo>): Notifications = response.data.notifications
    }
}
