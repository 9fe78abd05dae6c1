/*
 * Header row carrying only a title, with no subtitle, payload or notification marker.
 */
package store.panda.client.presentation.screens.aboutapp

class TitleEntity(title: String) : AppInfoEntity(AppInfoEntity.TITLE_ITEM_TYPE, title)
