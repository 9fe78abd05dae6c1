/*
 * Row titled with the document's own title, with the Document as its extra.
 */
package store.panda.client.presentation.screens.aboutapp

import store.panda.client.data.remote.misc.Document

class DocumentEntity(document: Document) :
        AppInfoEntity(AppInfoEntity.DOCUMENT_ITEM_TYPE, document.title, null, document)
