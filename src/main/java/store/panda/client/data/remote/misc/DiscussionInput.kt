package store.panda.client.data.remote.misc

/**
 * Input type "text": the input is replaced by a text that the chat shows as a system message.
 */
class DiscussionInput(content: Text) : TypedInputContent<DiscussionInput.Text>("text", content) {

    class Text(val text: String) : DiscussionSolution()
}
