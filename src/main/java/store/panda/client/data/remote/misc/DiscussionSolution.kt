package store.panda.client.data.remote.misc

/**
 * Content of a discussion's input state; EmptyState stands for none.
 */
abstract class DiscussionSolution
