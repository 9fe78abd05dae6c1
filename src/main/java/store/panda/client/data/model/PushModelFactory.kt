/*
 * Builds a PushModel with only the message and the redirect screen set.
 */
package store.panda.client.data.model

object PushModelFactory {

    fun createModel(message: String?, screen: String): PushModel {
        return PushModel(ApsMessage(message), Redirect(screen))
    }
}
