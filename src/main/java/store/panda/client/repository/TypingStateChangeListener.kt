package store.panda.client.repository

/**
 * Receives the new typing state each time it changes.
 */
interface TypingStateChangeListener {

    fun onTypingStateChanged(isTyping: Boolean)
}
