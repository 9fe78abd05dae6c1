/*
 * Delete-account row with no subtitle; its extra is the DestroyUserMessage.
 */
package store.panda.client.presentation.screens.aboutapp

import store.panda.client.data.model.DestroyUserMessage

class DeleteAccountEntity(title: String, message: DestroyUserMessage) :
        AppInfoEntity(AppInfoEntity.DESTROY_USER_MESSAGE_ITEM_TYPE, title, null, message)
