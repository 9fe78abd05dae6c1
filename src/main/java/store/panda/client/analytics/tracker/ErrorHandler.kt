/*
 * Receives failures caught in background analytics tasks.
 */
package store.panda.client.analytics.tracker

interface ErrorHandler {
    fun onError(throwable: Throwable)
}
