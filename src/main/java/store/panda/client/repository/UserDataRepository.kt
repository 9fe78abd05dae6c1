/*
 * Wraps the settings, documents and notification endpoints of PandaApi, unwrapping each
 * ApiResponse to its data. It also derives personal-data and account-deletion messages from the
 * cached user profile. Those two profile-based streams emit null instead of profile values
 * whenever AuthInteractor reports no logged-in user.
 */
package store.panda.client.repository

import rx.Observable
import rx.functions.Func1
import store.panda.client.data.model.DestroyUserMessage
import store.panda.client.data.model.Notifications
import store.panda.client.data.model.PersonalDataBundle
import store.panda.client.data.model.UserSettingsInfo
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.body.NotificationsParams
import store.panda.client.data.model.ApiResponse
import store.panda.client.data.remote.misc.DocsData

class UserDataRepository(
    private val pandaoApiService: PandaApi,
    private val userProvider: UserProfileRepository,
    private val authProvider: AuthInteractor) {

    fun docs(): Observable<DocsData> = pandaoApiService.docs.map(DocsMapper)

    fun notifications(): Observable<Notifications> = pandaoApiService.settings.map(NotificationsMapper)

    /**
     * The login state is checked at each profile emission, not at subscription, so a profile
     * emitted after logout maps to null.
     */
    fun personalDataRequest(): Observable<PersonalDataBundle?> = userProvider.getUserFromCache().map {
        if (authProvider.isLoggedIn()) {
            PersonalDataBundle(it.personalData, it.personalDataRequestMessage)
        } else {
            null
        }
    }

    fun destroyUserMessage(): Observable<DestroyUserMessage?> = userProvider.getUserFromCache().map {
        if (authProvider.isLoggedIn()) {
            it.destroyUserMessage
        } else {
            null
        }
    }

    fun updateNotificationSettings(notificationsParams: NotificationsParams): Observable<Notifications> =
        pandaoApiService.updateNotificationSettings(notificationsParams).map(NotificationsUpdateMapper)

    private object DocsMapper : Func1<ApiResponse<DocsData>, DocsData> {
        // Returns data as it is, without the non-null assertion the notification mappers use.
        override fun call(response: ApiResponse<DocsData>): DocsData? = response.data
    }

    /**
     * A response without data fails the stream with a NullPointerException.
     */
    private object NotificationsMapper : Func1<ApiResponse<UserSettingsInfo>, Notifications> {
        override fun call(response: ApiResponse<UserSettingsInfo>): Notifications =
            response.data!!.notifications
    }

    private object NotificationsUpdateMapper : Func1<ApiResponse<UserSettingsInfo>, Notifications> {
        override fun call(response: ApiResponse<UserSettingsInfo>): Notifications = response.data!!.notifications
    }
}
