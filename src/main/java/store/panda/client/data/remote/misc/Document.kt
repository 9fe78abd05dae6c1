/*
 * Pairs a title with a URL and can be passed wherever an AppInfoExtra is expected.
 */
package store.panda.client.data.remote.misc

import store.panda.client.presentation.screens.aboutapp.AppInfoExtra

data class Document(
        val title: String,
        val url: String
) : AppInfoExtra
