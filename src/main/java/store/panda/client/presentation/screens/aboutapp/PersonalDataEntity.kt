/*
 * Personal-data row, the only subclass here that passes a subtitle and the notification flag
 * through to the base.
 */
package store.panda.client.presentation.screens.aboutapp

import store.panda.client.data.model.PersonalDataBundle

class PersonalDataEntity(title: String, subtitle: String?, personalDateBundle: PersonalDataBundle, isNotificationVisible: Boolean) : AppInfoEntity(AppInfoEntity.PERSONAL_DATA_ITEM_TYPE, title, subtitle, personalDateBundle, isNotificationVisible)
