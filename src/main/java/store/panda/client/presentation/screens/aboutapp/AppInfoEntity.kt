/*
 * Base row model shared by the list's subclasses. type holds one of the four constants, and extra
 * holds the payload a click handler needs.
 */
package store.panda.client.presentation.screens.aboutapp

open class AppInfoEntity(
        val type: Int,
        var title: String,
        var subtitle: String? = null,
        var extra: AppInfoExtra? = null,
        val isNotificationVisible: Boolean = false) {

    companion object {
        const val DOCUMENT_ITEM_TYPE = 0
        const val TITLE_ITEM_TYPE = 1
        const val DESTROY_USER_MESSAGE_ITEM_TYPE = 2
        const val PERSONAL_DATA_ITEM_TYPE = 3
    }
}
