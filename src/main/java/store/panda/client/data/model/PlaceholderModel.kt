/*
 * Declares an empty class with no fields or behavior.
 */
package store.panda.client.data.model

class PlaceholderModel
