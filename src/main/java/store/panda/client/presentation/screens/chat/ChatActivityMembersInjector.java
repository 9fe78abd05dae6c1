/*
 * Dagger members injector that fills three fields of a ChatActivity. injectMembers takes one
 * object from each provider, in the order presenter, then rxPermissions, then adapter, and passes
 * each to a static setter that writes the package-visible field directly. The static setters can
 * also be called alone to set a single field without going through the providers.
 */
package store.panda.client.presentation.screens.chat;

import dagger.MembersInjector;

import store.panda.client.presentation.screens.chat.message.MessagesAdapter;

public final class ChatActivityMembersInjector implements MembersInjector<ChatActivity> {
    private final javax.inject.Provider<ChatPresenter> chatPresenterProvider;

    private final javax.inject.Provider<c.j.a.b_2> rxPermissionsProvider;

    private final javax.inject.Provider<MessagesAdapter> chatAdapterProvider;

    public ChatActivityMembersInjector(javax.inject.Provider<ChatPresenter> chatPresenterProvider, javax.inject.Provider<c.j.a.b_2> rxPermissionsProvider, javax.inject.Provider<MessagesAdapter> chatAdapterProvider) {
        this.chatPresenterProvider = chatPresenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.chatAdapterProvider = chatAdapterProvider;
    }

    @Override
    public void injectMembers(ChatActivity instance) {
        // get() runs on every injection, so whether two activities share an object depends on how
        // each provider is scoped.
        injectChatPresenter(instance, chatPresenterProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
        injectChatAdapter(instance, chatAdapterProvider.get());
    }


  public static void injectChatPresenter(ChatActivity instance, ChatPresenter chatPresenter) {
    instance.chatPresenter = chatPresenter;
  }

  public static void injectRxPermissions(ChatActivity instance, c.j.a.b_2 rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectChatAdapter(ChatActivity instance, MessagesAdapter chatAdapter) {
    instance.chatAdapter = chatAdapter;
  }
}
