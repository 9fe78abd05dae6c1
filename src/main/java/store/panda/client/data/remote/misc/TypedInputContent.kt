package store.panda.client.data.remote.misc

/**
 * The input state of a discussion chat: type says which subclass it is ("message" or "text").
 */
abstract class TypedInputContent<out T : DiscussionSolution>(val type: String, val content: T)
