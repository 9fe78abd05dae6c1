/*
 * Supplies UserProfileRepository instances for dependency injection. It holds one provider per
 * constructor argument: API, preferences, crash reporter, counters repository and language
 * manager. get() resolves all five in constructor order and builds a new repository each call.
 * create and provideUserProfileRepository let generated code build the factory or the repository
 * directly.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.local.PreferencesStorage;

public final class UserProfileRepositoryFactory implements Factory<UserProfileRepository> {
   private final Provider<PandaApi> remoteApiProvider;
   private final Provider<PreferencesStorage> preferencesProvider;
   /**
    * Provides the CrashReporter that the repository keeps in its userCache field.
    */
   private final Provider<CrashReporter> userCacheProvider;
   private final Provider<CountersRepository> personalDataProvider;
   private final Provider<LanguageManager> localeProviderProvider;

   public UserProfileRepositoryFactory(Provider<PandaApi> remoteApiProvider, Provider<PreferencesStorage> preferencesProvider, Provider<CrashReporter> userCacheProvider, Provider<CountersRepository> personalDataProvider, Provider<LanguageManager> localeProviderProvider) {
      this.remoteApiProvider = remoteApiProvider;
      this.preferencesProvider = preferencesProvider;
      this.userCacheProvider = userCacheProvider;
      this.personalDataProvider = personalDataProvider;
      this.localeProviderProvider = localeProviderProvider;
   }

   /**
    * Only stores the providers; none are queried until get().
    */
   public static UserProfileRepositoryFactory create(Provider<PandaApi> remoteApiProvider, Provider<PreferencesStorage> preferencesProvider, Provider<CrashReporter> userCacheProvider, Provider<CountersRepository> personalDataProvider, Provider<LanguageManager> localeProviderProvider) {
      return new UserProfileRepositoryFactory(remoteApiProvider, preferencesProvider, userCacheProvider, personalDataProvider, localeProviderProvider);
   }

   /**
    * Argument order must match the UserProfileRepository constructor, since both take five
    * positional dependencies.
    */
   public static UserProfileRepository provideUserProfileRepository(PandaApi remoteApi, PreferencesStorage preferences, CrashReporter userCache, CountersRepository personalData, LanguageManager locale) {
      return new UserProfileRepository(remoteApi, preferences, userCache, personalData, locale);
   }

   @Override
   public UserProfileRepository get() {
      // Each call resolves every provider again and constructs a separate repository.
      return provideUserProfileRepository(this.remoteApiProvider.get(), this.preferencesProvider.get(), this.userCacheProvider.get(), this.personalDataProvider.get(), this.localeProviderProvider.get());
   }
}
