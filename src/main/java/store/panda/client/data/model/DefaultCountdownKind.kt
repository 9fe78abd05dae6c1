package store.panda.client.data.model

/**
 * Always passes 1 to AddressType and adds no state.
 */
class DefaultCountdownKind : AddressType(1)
