/*
 * Wraps one redirect link as a BaseModel, used as RedirectLinkNotification content.
 */
package store.panda.client.data.model

data class RedirectLinkContent(val redirectLink: String) : BaseModel()
