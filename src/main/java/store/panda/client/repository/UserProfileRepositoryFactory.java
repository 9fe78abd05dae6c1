package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.local.PreferencesStorage;

/**
 * Holds one provider per repository dependency. Nothing is cached here, so each get() builds a new
 * repository.
 */
public final class UserProfileRepositoryFactory implements e_2<UserProfileRepository> {
   private final a_2<PandaApi> remoteApiProvider;
   private final a_2<PreferencesStorage> preferencesProvider;
   private final a_2<CrashReporter> userCacheProvider;
   private final a_2<CountersRepository> personalDataProvider;
   private final a_2<LanguageManager> localeProviderProvider;

   public UserProfileRepositoryFactory(a_2<PandaApi> remoteApiProvider, a_2<PreferencesStorage> preferencesProvider, a_2<CrashReporter> userCacheProvider, a_2<CountersRepository> personalDataProvider, a_2<LanguageManager> localeProviderProvider) {
      this.remoteApiProvider = remoteApiProvider;
      this.preferencesProvider = preferencesProvider;
      this.userCacheProvider = userCacheProvider;
      this.personalDataProvider = personalDataProvider;
      this.localeProviderProvider = localeProviderProvider;
   }

   public static UserProfileRepositoryFactory create(a_2<PandaApi> remoteApiProvider, a_2<PreferencesStorage> preferencesProvider, a_2<CrashReporter> userCacheProvider, a_2<CountersRepository> personalDataProvider, a_2<LanguageManager> localeProviderProvider) {
      return new UserProfileRepositoryFactory(remoteApiProvider, preferencesProvider, userCacheProvider, personalDataProvider, localeProviderProvider);
   }

   /**
    * Arguments go straight through in the constructor's order: API, preferences, crash reporter,
    * counters, language.
    */
   public static UserProfileRepository provideUserProfileRepository(PandaApi remoteApi, PreferencesStorage preferences, CrashReporter userCache, CountersRepository personalData, LanguageManager locale) {
      return new UserProfileRepository(remoteApi, preferences, userCache, personalData, locale);
   }

   @Override
   public UserProfileRepository get() {
      // Every provider is asked again on each call, in constructor parameter order.
      return provideUserProfileRepository(this.remoteApiProvider.get(), this.preferencesProvider.get(), this.userCacheProvider.get(), this.personalDataProvider.get(), this.localeProviderProvider.get());
   }
}
