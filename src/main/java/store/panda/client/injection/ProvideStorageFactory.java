/*
 * Builds a PandaVerificationController by resolving a Context and passing it to
 * StorageModule.provideController. get() delegates to the static provideStorage, which rejects a
 * null result with a NullPointerException, and keeps no instance between calls.
 */
package store.panda.client.injection;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import store.panda.client.verification.PandaVerificationController;

/**
 * Supplies a PandaVerificationController through StorageModule. The bound type is
 * PandaVerificationController even though the names say storage.
 */
public final class ProvideStorageFactory implements Factory<PandaVerificationController> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public ProvideStorageFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new ProvideStorageFactory(module, contextProvider);
  }

  @Override public PandaVerificationController get() {
    return provideStorage(module, contextProvider.get());
  }

  /**
   * Can be called directly when a Context is already at hand. The module is called again on every
   * invocation.
   */
  public static PandaVerificationController provideStorage(StorageModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideController(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
