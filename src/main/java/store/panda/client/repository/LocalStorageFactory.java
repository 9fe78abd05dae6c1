package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PromoBannerRepository from the database-package PromoBannerRepository named by its fully
 * qualified type.
 */
public final class LocalStorageFactory implements Factory<PromoBannerRepository> {
  private final Provider<store.panda.client.data.database.pandao.PromoBannerRepository> promoBannerRepositoryProvider;

  public LocalStorageFactory(Provider<store.panda.client.data.database.pandao.PromoBannerRepository> promoBannerRepositoryProvider) {
    this.promoBannerRepositoryProvider = promoBannerRepositoryProvider;
  }

  public static LocalStorageFactory create(Provider<store.panda.client.data.database.pandao.PromoBannerRepository> promoBannerRepositoryProvider) {
    return new LocalStorageFactory(promoBannerRepositoryProvider);
  }

  /**
   * The fully qualified parameter type must match the one PromoBannerRepository's constructor
   * takes.
   */
  public static PromoBannerRepository newInstance(
      store.panda.client.data.database.pandao.PromoBannerRepository promoBannerRepository) {
    return new PromoBannerRepository(promoBannerRepository);
  }

  @Override
  public PromoBannerRepository get() {
    return newInstance(promoBannerRepositoryProvider.get());
  }
}
