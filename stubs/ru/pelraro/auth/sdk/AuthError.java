// Stand-in for ru.pelraro.auth.sdk.AuthError (Mail.ru auth SDK under a renamed package; served by
// no registry): why a Mail.ru login failed.
package ru.pelraro.auth.sdk;

public enum AuthError {
    ACCESS_DENIED,
    USER_CANCELLED
}
