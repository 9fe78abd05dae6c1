// Stand-in for ru.pelraro.auth.sdk.OAuthParams (Mail.ru auth SDK under a renamed package; served by
// no registry): the OAuth login page, redirect address, scope and client id of the app.
package ru.pelraro.auth.sdk;

public final class OAuthParams {

    private final String loginUrl;
    private final String redirectUrl;
    private final String scope;
    private final String clientId;

    private OAuthParams(String loginUrl, String redirectUrl, String scope, String clientId) {
        this.loginUrl = loginUrl;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
        this.clientId = clientId;
    }

    public static OAuthParams newInstance(String loginUrl, String redirectUrl, String scope, String clientId) {
        return new OAuthParams(loginUrl, redirectUrl, scope, clientId);
    }
}
