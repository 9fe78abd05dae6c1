/*
 * Unmapped inputs that the presenter gathers from the repositories before AboutAppMapper builds
 * the rows. Apart from documents, every field is nullable, so the mapper has to cope with any of
 * them being absent.
 */
package store.panda.client.presentation.screens.aboutapp

import store.panda.client.data.model.Counters
import store.panda.client.data.model.DestroyUserMessage
import store.panda.client.data.model.PersonalDataBundle
import store.panda.client.data.remote.misc.Document

data class AppRawData(val documents: List<Document>,
                      val destroyUserMessage: DestroyUserMessage?,
                      val personalDateBundle: PersonalDataBundle?,
                      val counters: Counters?)
