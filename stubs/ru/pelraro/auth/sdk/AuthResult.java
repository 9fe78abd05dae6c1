// Stand-in for ru.pelraro.auth.sdk.AuthResult (Mail.ru auth SDK under a renamed package; served by
// no registry): a successful Mail.ru login, carrying the OAuth authorisation code.
package ru.pelraro.auth.sdk;

public final class AuthResult {

    private final String authCode;

    AuthResult(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
