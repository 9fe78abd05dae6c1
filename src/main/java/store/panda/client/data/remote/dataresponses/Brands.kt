package store.panda.client.data.remote.dataresponses

import store.panda.client.data.model.Shop

/**
 * The brands block of the search dashboard.
 */
data class Brands(val list: List<Shop>)
