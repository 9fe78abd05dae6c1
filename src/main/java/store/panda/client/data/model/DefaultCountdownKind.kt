package store.panda.client.data.model

/**
 * Always passes 1 to CountdownKind and adds no state.
 */
class DefaultCountdownKind : CountdownKind(1)
