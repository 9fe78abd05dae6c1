/*
 * Dagger factory producing a PromoBannerRepository, not a DAO, around the PandaoDataBaseHelper
 * taken from its injected provider.
 */
package store.panda.client.data.database.pandao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PandaoDaoProvider implements Factory<PromoBannerRepository> {

	private final Provider<PandaoDataBaseHelper> helperProvider;

	public PandaoDaoProvider(Provider<PandaoDataBaseHelper> helperProvider) {
		this.helperProvider = helperProvider;
	}

	public static PandaoDaoProvider create(Provider<PandaoDataBaseHelper> helperProvider) {
		return new PandaoDaoProvider(helperProvider);
	}

	public static PromoBannerRepository newInstance(PandaoDataBaseHelper helper) {
		return new PromoBannerRepository(helper);
	}

	@Override
	public PromoBannerRepository get() {
		// Asks the helper provider on every call and builds a new repository around whatever
		// helper it returns. Nothing is stored between calls.
		return newInstance(helperProvider.get());
	}

}
