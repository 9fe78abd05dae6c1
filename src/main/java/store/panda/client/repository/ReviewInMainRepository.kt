/*
 * Asks the API whether the review dialog is needed and tracks when it was last shown;
 * saveReviewTime stores the current epoch millis, which isReviewDue compares with a seven-day
 * window.
 */
package store.panda.client.repository

import rx.Observable
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.misc.ReviewInMainResponse
import store.panda.client.local.PreferencesStorage
import java.util.Date
import java.util.concurrent.TimeUnit

class ReviewInMainRepository(
    private val pandaoApiService: PandaApi,
    private val preferencesHelper: PreferencesStorage
) {

    private val reviewPeriodMillis = TimeUnit.DAYS.toMillis(7)

    fun getReviewInMain(): Observable<ReviewInMainResponse> =
        pandaoApiService.checkReviewsDialogNeeded().map { it.data }

    fun isReviewDue(): Boolean = Date().time - preferencesHelper.getReviewInMainLastShown() < reviewPeriodMillis

    fun saveReviewTime() {
        preferencesHelper.setReviewInMainLastShown(Date().time)
    }
}
