/*
 * Creates PushNotifier instances for dependency injection by pulling one value from each of eight
 * Providers. The constructor only stores the providers. get() reads every provider once, in a
 * fixed order, and hands the values to the static create, which calls the PushNotifier constructor
 * with the same argument order, so each get() call builds a new PushNotifier. The provider-taking
 * create builds the factory itself, and the value-taking create lets a caller build a PushNotifier
 * directly, bypassing providers.
 */
package store.panda.client.presentation.delegates.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.mapper.GsonInsertionMapper;
import store.panda.client.repository.AppInfo;
import store.panda.client.repository.HomeRequests;
import store.panda.client.repository.SettingsInteractor;
import store.panda.client.local.DeviceInfo;

public final class NotificationPresenterFactory implements Factory<PushNotifier> {
  /**
   * Field names do not follow their types: for example cartManager supplies AppInfo and
   * settingsManager supplies HomeRequests, so match providers by type, not by name, when editing.
   */
  private final Provider<DeviceInfo> repository;
  private final Provider<Context> context;
  private final Provider<SettingsInteractor> profileManager;
  private final Provider<AppInfo> cartManager;
  private final Provider<HomeRequests> settingsManager;
  private final Provider<AchievementTracker> targetResolver;
  private final Provider<PreloadJobScheduler> bonusManager;
  private final Provider<GsonInsertionMapper> orderManager;

  public NotificationPresenterFactory(Provider<DeviceInfo> repository, Provider<Context> context,
      Provider<SettingsInteractor> profileManager, Provider<AppInfo> cartManager,
      Provider<HomeRequests> settingsManager, Provider<AchievementTracker> targetResolver,
      Provider<PreloadJobScheduler> bonusManager, Provider<GsonInsertionMapper> orderManager) {
    this.repository = repository;
    this.context = context;
    this.profileManager = profileManager;
    this.cartManager = cartManager;
    this.settingsManager = settingsManager;
    this.targetResolver = targetResolver;
    this.bonusManager = bonusManager;
    this.orderManager = orderManager;
  }

  @Override
  public PushNotifier get() {
    // The order of get() calls fixes the constructor argument order: DeviceInfo, Context,
    // SettingsInteractor, AppInfo, HomeRequests, AchievementTracker, PreloadJobScheduler,
    // GsonInsertionMapper; any new dependency must be added in the same position here and in both
    // create methods.
    return create(repository.get(), context.get(), profileManager.get(), cartManager.get(), settingsManager.get(), targetResolver.get(), bonusManager.get(), orderManager.get());
  }

  public static NotificationPresenterFactory create(Provider<DeviceInfo> repository, Provider<Context> context,
      Provider<SettingsInteractor> profileManager, Provider<AppInfo> cartManager,
      Provider<HomeRequests> settingsManager, Provider<AchievementTracker> targetResolver,
      Provider<PreloadJobScheduler> bonusManager, Provider<GsonInsertionMapper> orderManager) {
    return new NotificationPresenterFactory(repository, context, profileManager, cartManager, settingsManager, targetResolver, bonusManager, orderManager);
  }

  /**
   * Performs the actual construction; get() routes through here, so a change to the PushNotifier
   * constructor needs only this call and the parameter lists updated.
   */
  public static PushNotifier create(DeviceInfo repository, Context context,
      SettingsInteractor profileManager, AppInfo cartManager, HomeRequests settingsManager,
      AchievementTracker targetResolver, PreloadJobScheduler bonusManager, GsonInsertionMapper orderManager) {
    return new PushNotifier(repository, context, profileManager, cartManager, settingsManager, targetResolver, bonusManager, orderManager);
  }
}
