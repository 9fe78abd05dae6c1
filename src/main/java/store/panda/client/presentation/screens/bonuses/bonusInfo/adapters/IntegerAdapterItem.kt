/*
 * Wraps an Int as a BonusEntry, passing the value along with a fixed 1.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

class IntegerAdapterItem constructor(value: Int) : BonusEntry<Int>(value, 1)
