/*
 * Produces a VerificationPresenter through StorageModule.provideControllerFacade. get() first
 * resolves a PandaVerificationController from its provider, then calls the static
 * provideStorageManager. That method passes the controller to the module and null-checks what
 * comes back.
 */
package store.panda.client.injection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import store.panda.client.verification.PandaVerificationController;
import store.panda.client.verification.VerificationPresenter;

/**
 * Builds a VerificationPresenter from a PandaVerificationController. The controller binding must be
 * available wherever this presenter is injected.
 */
public final class ProvideStorageManagerFactory implements Factory<VerificationPresenter> {
  private final StorageModule module;

  /**
   * Each get() resolves this provider once. Whether the presenter shares a controller with other
   * injection sites depends on how this provider is scoped.
   */
  private final Provider<PandaVerificationController> storageProvider;

  public ProvideStorageManagerFactory(StorageModule module,
      Provider<PandaVerificationController> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  public static ProvideStorageManagerFactory create(StorageModule module,
      Provider<PandaVerificationController> storageProvider) {
    return new ProvideStorageManagerFactory(module, storageProvider);
  }

  @Override public VerificationPresenter get() {
    return provideStorageManager(module, storageProvider.get());
  }

  public static VerificationPresenter provideStorageManager(StorageModule instance,
      PandaVerificationController storage) {
    // Only the returned presenter is null-checked; the controller argument is passed on as
    // received.
    return Preconditions.checkNotNull(instance.provideControllerFacade(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
