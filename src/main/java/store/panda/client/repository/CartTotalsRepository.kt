/*
 * Stores cart totals as JSON in preferences and publishes them through two BehaviorSubjects: one
 * carries the whole totals and one carries only the product count. Saving writes to storage, then
 * pushes to both subjects. Each getter first re-reads storage and emits any stored value, then
 * returns its subject. Clearing empties storage, pushes a zero count and replaces the totals
 * subject.
 */
package store.panda.client.repository

import com.google.gson.Gson
import timber.log.Timber
import rx.Observable
import rx.subjects.BehaviorSubject
import store.panda.client.data.model.CartTotals
import store.panda.client.local.PreferencesStorage

class CartTotalsRepository(
    private val preferencesHelper: PreferencesStorage,
    private val gson: Gson
) {

    private var updateSubject = BehaviorSubject.create<CartTotals>()
    private val updateNumberSubject = BehaviorSubject.create<Int>()

    private fun readCartTotals(): CartTotals? {
        val json = preferencesHelper.getCartTotals()
        return if (json != null) {
            try {
                gson.fromJson(json, CartTotals::class.java)
            } catch (e: Exception) {
                // Unparseable stored JSON is logged and treated the same as no stored totals.
                Timber.e(e)
                null
            }
        } else null
    }

    fun saveCartTotals(cartTotals: CartTotals) {
        preferencesHelper.setCartTotals(gson.toJson(cartTotals))
        updateSubject.onNext(cartTotals)
        updateNumberSubject.onNext(cartTotals.realNumberOfProducts)
    }

    fun getCartCountObservable(): Observable<Int> {
        readCartTotals()?.let {
            updateNumberSubject.onNext(it.realNumberOfProducts)
        }
        return updateNumberSubject
    }

    fun getCartTotalsObservable(): Observable<CartTotals> {
        readCartTotals()?.let {
            updateSubject.onNext(it)
        }
        return updateSubject
    }

    fun clearCartTotals() {
        preferencesHelper.clearCartTotals()
        updateNumberSubject.onNext(0)
        // Completing before replacing ends the streams of current totals subscribers. Callers of
        // getCartTotalsObservable after a clear get a fresh subject, which holds nothing until the
        // next save. The count subject is kept and simply receives 0.
        updateSubject.onCompleted()
        updateSubject = BehaviorSubject.create()
    }

}
