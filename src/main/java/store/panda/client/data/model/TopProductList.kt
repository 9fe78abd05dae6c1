/*
 * Typed Insertion over TopShopsModel items; declares no members of its own.
 */
package store.panda.client.data.model

class TopProductList: Insertion<TopShopsModel>()
