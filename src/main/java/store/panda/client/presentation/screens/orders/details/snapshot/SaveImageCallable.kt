/*
 * Adapts a string-returning lambda to Callable so that Single.fromCallable can run it.
 */
package store.panda.client.presentation.screens.orders.details.snapshot

import java.util.concurrent.Callable

internal class SaveImageCallable(private val saveImage: () -> String) : Callable<String> {

    override fun call(): String {
        return saveImage()
    }
}
