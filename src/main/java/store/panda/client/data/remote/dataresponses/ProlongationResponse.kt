package store.panda.client.data.remote.dataresponses

import store.panda.client.data.model.Order

/**
 * The data of the protection prolongation endpoint: the order with its new protection.
 */
class ProlongationResponse(val order: Order)
