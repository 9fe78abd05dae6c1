/*
 * Pairs the server's filter data with the current tag selection as the mapper's input.
 */
package store.panda.client.presentation.screens.filters

import store.panda.client.data.remote.misc.FiltersData
import store.panda.client.presentation.screens.catalog.TagSelection

data class FiltersRawData(val filtersData: FiltersData,
                          val tagListManager: TagSelection)
