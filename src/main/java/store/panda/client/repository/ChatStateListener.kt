package store.panda.client.repository

/**
 * Each outcome has its own callback. Only showRateOperatorScreen carries a value.
 */
interface ChatStateListener {

    fun showMessageInput()

    fun showRateOperatorScreen(operatorId: String)

    fun showSolutionConfirmationProgress()

    fun showSolutionConfirmationError()

    fun hideMessageInput()

    fun showChatUnavailableError()

    fun disableSolutions()
}
