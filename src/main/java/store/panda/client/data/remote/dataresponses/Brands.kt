package store.panda.client.data.remote.dataresponses

import store.panda.client.data.model.OptionalButton
import store.panda.client.data.model.Shop

/**
 * The brands block of the search dashboard, with an optional button that opens all brands.
 */
data class Brands(val list: List<Shop>, val viewBrandsButton: OptionalButton?)
