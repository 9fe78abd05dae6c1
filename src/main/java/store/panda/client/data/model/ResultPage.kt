/*
 * Insertion whose item is a nullable FastDeliveryProducts.
 */
package store.panda.client.data.model

class ResultPage : Insertion<FastDeliveryProducts?>()
