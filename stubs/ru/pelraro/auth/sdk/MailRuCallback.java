// Stand-in for ru.pelraro.auth.sdk.MailRuCallback (Mail.ru auth SDK under a renamed package; served
// by no registry): told how a login ended.
package ru.pelraro.auth.sdk;

public interface MailRuCallback<R, E> {
    void onResult(R result);

    void onError(E error);
}
