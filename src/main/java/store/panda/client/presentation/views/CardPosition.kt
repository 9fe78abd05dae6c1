/*
 * Lists four card positions, TOP, MIDDLE, BOTTOM and SINGLE, with no behaviour attached.
 */
package store.panda.client.presentation.views

enum class CardPosition {
    TOP, MIDDLE, BOTTOM, SINGLE
}
