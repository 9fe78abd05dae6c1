/*
 * Exception with a fixed message signalling that a user is unavailable.
 */
package store.panda.client.presentation.util

class UserNotReadyException : Exception("User not ready to be provided")
