/*
 * Holds an integer id, a required title block and an optional subtitle block.
 */
package store.panda.client.data.model

data class HelpSearchItem(
        val id: Int,
        val title: HelpSearchTextBlock,
        val subTitle: HelpSearchTextBlock?
)
