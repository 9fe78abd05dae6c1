package store.panda.client.repository

import n.s.a_2
import rx.Observable
import store.panda.client.data.model.Category
import store.panda.client.analytics.appsflyer.AnalyticsTracker

class CategoryTracker(
        actionViewTrackManager: AnalyticsTracker
) {
    private val categorySubject = a_2.p<Category>()

    /**
     * This subscribes once at construction. Each category that observeCategories emits is tracked
     * with null as the second argument.
     */
    init {
        observeCategories().subscribe({ category ->
            actionViewTrackManager.trackCategoryView(category, null)

        }, p.a.a_2::b)
    }

    fun observeCategories(): Observable<Category> {
        return categorySubject.a()
    }

    fun publishCategory(category: Category) {
        categorySubject.onNext(category)
    }

}
