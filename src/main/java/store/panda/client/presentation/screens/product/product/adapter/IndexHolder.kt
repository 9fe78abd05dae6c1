/*
 * Open base class carrying a fixed index. Its empty companion lets companion extensions be
 * declared on it.
 */
package store.panda.client.presentation.screens.product.product.adapter

open class IndexHolder(val index: Int){
    companion object
}
