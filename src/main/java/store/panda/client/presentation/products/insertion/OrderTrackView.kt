package store.panda.client.presentation.products.insertion

/**
 * Joins the three selection listeners with OrderTrackCallbacks into one contract.
 */
interface OrderTrackView : ItemClickListener, OnOrderListener, OnPaymentListener, OrderTrackCallbacks
