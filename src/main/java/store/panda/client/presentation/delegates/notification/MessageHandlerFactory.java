/*
 * Dependency factory that returns a new DiscountUIManager on each get(); the factory itself is one
 * shared instance, created on the first getInstance call through the holder class.
 */
package store.panda.client.presentation.delegates.notification;

public final class MessageHandlerFactory implements dagger.internal.Factory<DiscountUIManager> {
  @Override
  public DiscountUIManager get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final MessageHandlerFactory INSTANCE = new MessageHandlerFactory();
  }

  public static MessageHandlerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DiscountUIManager newInstance() {
    return new DiscountUIManager();
  }
}
