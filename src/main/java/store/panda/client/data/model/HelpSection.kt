/*
 * Enum constants for the two help sections: FAQ and discussions.
 */
package store.panda.client.data.model

enum class HelpSection {
    FAQ, DISCUSSIONS
}
