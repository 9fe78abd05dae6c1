package store.panda.client.repository

/**
 * Each outcome has its own callback. Only onUrlSelected carries a value.
 */
interface ContentCallback {

    fun onAgree()

    fun onUrlSelected(url: String)

    fun onCancel()

    fun onComplete()

    fun onRetry()

    fun onError()

    fun onDismiss()
}
