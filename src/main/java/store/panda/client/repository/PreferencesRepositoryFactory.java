/*
 * Dagger factory that builds a CartTotalsRepository from PreferencesStorage and Gson; each get
 * call resolves both providers and constructs a new repository through newInstance.
 */
package store.panda.client.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.local.PreferencesStorage;

public final class PreferencesRepositoryFactory implements Factory<CartTotalsRepository> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesRepositoryFactory(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<Gson> gsonProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * create stores the providers without resolving them.
   */
  public static PreferencesRepositoryFactory create(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<Gson> gsonProvider) {
    return new PreferencesRepositoryFactory(preferencesStorageProvider, gsonProvider);
  }

  /**
   * Arguments go to the constructor in its order: storage first, then Gson.
   */
  public static CartTotalsRepository newInstance(
      PreferencesStorage preferencesStorage,
      Gson gson) {
    return new CartTotalsRepository(preferencesStorage, gson);
  }

  @Override
  public CartTotalsRepository get() {
    return newInstance(preferencesStorageProvider.get(),
        gsonProvider.get());
  }
}
