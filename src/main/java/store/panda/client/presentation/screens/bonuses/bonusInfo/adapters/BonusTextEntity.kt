/*
 * Wraps conditions text as a bonus list entry with view type 2.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

class BonusTextEntity(text: String) : BonusEntry<String>(text, 2)
