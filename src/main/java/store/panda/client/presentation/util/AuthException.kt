/*
 * Exception that carries an AuthError together with a readable message.
 */
package store.panda.client.presentation.util

import ru.pelraro.auth.sdk.AuthError

class AuthException(val authError: AuthError, message: String?) : Exception(message)
