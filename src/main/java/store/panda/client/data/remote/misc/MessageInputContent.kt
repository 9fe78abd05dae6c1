package store.panda.client.data.remote.misc

/**
 * Input type "message": the user may write to the merchant; it carries no content.
 */
class MessageInputContent : TypedInputContent<EmptyState>("message", EmptyState)
