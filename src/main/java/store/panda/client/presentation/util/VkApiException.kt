package store.panda.client.presentation.util

import com.vk.sdk.k.c_2

/**
 * Keeps the VK error object next to the message so callers can inspect it.
 */
class VkApiException(val vkError: c_2, message: String?) : Exception(message)
