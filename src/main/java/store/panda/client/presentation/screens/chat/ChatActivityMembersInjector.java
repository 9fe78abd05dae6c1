package store.panda.client.presentation.screens.chat;

import d.b_2;

import store.panda.client.presentation.screens.chat.message.MessagesAdapter;

/**
 * Each injector assigns one field of ChatActivity directly, so those fields must not be private.
 */
public final class ChatActivityMembersInjector implements b_2<ChatActivity> {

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
