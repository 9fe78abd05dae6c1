/*
 * Dagger factory that builds a ChatMessageMapper from three dependency providers. An instance
 * holds the providers, and each get pulls one value from each provider and passes them to the
 * static create that takes plain mappers. The create overload that takes providers builds the
 * factory itself, and the one that takes mappers builds the mapper directly, so it can also be
 * used without injection.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComposedFactory implements Factory<ChatMessageMapper> {
    private final Provider<MessageTypeMapper> messageTypeMapper;
    private final Provider<MessageSendStatusMapper> messageSendStatusMapper;
    private final Provider<ImageListMapper> imageListMapper;

    public ComposedFactory(Provider<MessageTypeMapper> messageTypeMapper, Provider<MessageSendStatusMapper> messageSendStatusMapper, Provider<ImageListMapper> imageListMapper) {
        this.messageTypeMapper = messageTypeMapper;
        this.messageSendStatusMapper = messageSendStatusMapper;
        this.imageListMapper = imageListMapper;
    }

    @Override
    public ChatMessageMapper get() {
        // Every get queries all three providers again, in the order message type, send status,
        // image list, so each new mapper gets whatever instances those providers hand out at that
        // moment.
        return create(messageTypeMapper.get(), messageSendStatusMapper.get(), imageListMapper.get());
    }

    public static ComposedFactory create(Provider<MessageTypeMapper> messageTypeMapper, Provider<MessageSendStatusMapper> messageSendStatusMapper, Provider<ImageListMapper> imageListMapper) {
        return new ComposedFactory(messageTypeMapper, messageSendStatusMapper, imageListMapper);
    }

    public static ChatMessageMapper create(MessageTypeMapper messageTypeMapper, MessageSendStatusMapper messageSendStatusMapper, ImageListMapper imageListMapper) {
        return new ChatMessageMapper(messageTypeMapper, messageSendStatusMapper, imageListMapper);
    }
}
