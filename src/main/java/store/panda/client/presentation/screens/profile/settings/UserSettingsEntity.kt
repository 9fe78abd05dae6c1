/*
 * One settings row: its type, title, icon, loading state, optional value text and section data,
 * and a notification flag.
 */
package store.panda.client.presentation.screens.profile.settings

data class UserSettingsEntity(
        val type: Int,
        val title: String,
        val imageResource: Int,
        var loadingState: LoadingState,
        val value: String? = null,
        val data: UserSettings? = null,
        var hasNotification: Boolean = false
) {
    companion object {
        /**
         * The decoration treats a row of this type at position 0 as a header and gives it the
         * wider gap.
         */
        const val ITEM_TYPE_HEADER = 0
    }
}
