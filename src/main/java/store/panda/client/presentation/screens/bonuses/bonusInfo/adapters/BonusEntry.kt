/*
 * Pairs a row's value with the view type that BonusAdapter switches on.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

abstract class BonusEntry<T>(val value: T, val viewType: Int)
