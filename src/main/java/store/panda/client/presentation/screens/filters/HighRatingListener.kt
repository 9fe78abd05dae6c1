/*
 * Checkbox handler that writes the high-rating switch's state into the shared filter parameters
 * and then asks the fragment to re-evaluate its changes.
 */
package store.panda.client.presentation.screens.filters

import android.widget.CompoundButton

internal class HighRatingListener(
        private val parameters: FilterParameters,
        private val fragment: FiltersBottomSheetFragment,
        filtersEntity: FiltersEntity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        parameters.highRating = isChecked
        fragment.onChange()
    }
}
