/*
 * Relays published categories through a replaying subject; the constructor subscribes once, so
 * each category published afterwards also reaches the analytics tracker.
 */
package store.panda.client.repository

import rx.Observable
import rx.subjects.BehaviorSubject
import timber.log.Timber
import store.panda.client.data.model.Category
import store.panda.client.analytics.appsflyer.AnalyticsTracker

class CategoryTracker(
        actionViewTrackManager: AnalyticsTracker
) {
    /**
     * Replays the latest category to each new subscriber, so late observers start from the current
     * one.
     */
    private val categorySubject = BehaviorSubject.create<Category>()

    init {
        observeCategories().subscribe({ category ->
            actionViewTrackManager.trackCategoryView(category, null)

        }, Timber::e)
    }

    fun observeCategories(): Observable<Category> {
        return categorySubject.asObservable()
    }

    fun publishCategory(category: Category) {
        categorySubject.onNext(category)
    }

}
