/*
 * Callback raised when the user taps a tag's delete button.
 */
package store.panda.client.presentation.screens.catalog

import android.os.Parcelable

import store.panda.client.data.model.FilterTag

interface TagActionListener {

    fun onTagDelete(tag: FilterTag<out Parcelable>)
}
