/*
 * Exception carrying a VK SDK VKError alongside an optional message.
 */
package store.panda.client.presentation.util

import com.vk.sdk.api.VKError

class VkApiException(val vkError: VKError, message: String?) : Exception(message)
