/*
 * Keeps the user's content rating agreement in a BehaviorSubject, seeded from the cached user or a
 * default agreement, so new observers get the latest value at once. updateContentRatingAgreement
 * posts the new state, then pushes the server's reply into the subject and writes it back into the
 * cached user.
 */
package store.panda.client.repository

import timber.log.Timber
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.body.ContentRatingPostParams

class ContentRatingRepository(
    private val userProvider: UserProfileRepository,
    private val pandaoApiService: PandaApi
) {

    private val contentRatingAgreementSubject = BehaviorSubject.create(
        userProvider.getCachedUser()?.contentRatingAgreement ?: ContentRatingAgreement()
    )

    fun observeContentRatingAgreement(): Observable<ContentRatingAgreement> =
        contentRatingAgreementSubject.asObservable()

    fun getContentRatingAgreement(): ContentRatingAgreement = contentRatingAgreementSubject.value

    fun updateContentRatingAgreement(state: Int) {
        pandaoApiService
            .acceptContentRatingAgreement(ContentRatingPostParams(state))
            .map { it.data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ contentRatingAgreement ->
                contentRatingAgreementSubject.onNext(contentRatingAgreement)

                // With no cached user only the subject changes; on a request error Timber logs it
                // and neither the subject nor the stored user is touched.
                userProvider.getCachedUser()?.let { user ->
                    user.contentRatingAgreement = contentRatingAgreement
                    userProvider.storeUserData(user, null)
                }
            }, Timber::e)
    }
}
