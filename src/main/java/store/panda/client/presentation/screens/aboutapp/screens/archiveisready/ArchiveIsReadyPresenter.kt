/*
 * Drives the archive-is-ready sheet. It shows the archive URL straight away. For a NOT_VIEWED
 * archive it also spends a personal-data credit through UserProfileRepository and then asks the
 * view to reload.
 */
package store.panda.client.presentation.screens.aboutapp.screens.archiveisready

import rx.functions.Action1

import store.panda.client.data.model.PersonalData
import store.panda.client.data.model.RequestState
import store.panda.client.data.model.UserProfile
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.repository.UserProfileRepository
import store.panda.client.presentation.base.BasePresenter

class ArchiveIsReadyPresenter(private val userProvider: UserProfileRepository) : BasePresenter<ArchiveIsReadyView>() {

    fun loadPersonalData(personalData: PersonalData) {
        // The URL is asserted non-null, so a PersonalData without a url throws here before any
        // credit is spent.
        view.showUrl(personalData.url!!)

        // Success and failure both call reload, so the host refreshes whether or not the credit
        // call went through.
        if (personalData.getStatus() == RequestState.NOT_VIEWED) {
            subscribe(userProvider.consumePersonalDataCredit(),
                    Action1<UserProfile> { view.reload() },
                    Action1<Throwable> { view.reload() })
        }
    }

    fun onCloseClicked() {
        view.requestDismiss()
    }

    fun onCopyClicked() {
        // The customer id comes from the cached user and is null when no user is cached.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_COPY_PERSONAL_DATA_LINK,
                Parameter("customerId", userProvider.cachedUser?.id))
        view.copyLink()
    }
}
