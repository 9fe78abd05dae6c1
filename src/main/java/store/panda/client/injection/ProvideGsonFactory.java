/*
 * Creates Gson by handing a BlockTypeRegistry from its provider to NetworkModule.provideGson. Each
 * get() call fetches the registry again and asks the module for another Gson.
 */
package store.panda.client.injection;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import store.panda.client.presentation.util.BlockTypeRegistry;

/**
 * Builds Gson through NetworkModule. The BlockTypeRegistry is resolved before the module method runs.
 */
public final class ProvideGsonFactory implements Factory<Gson> {
	private final NetworkModule module;

	private final Provider<BlockTypeRegistry> converterProvider;

	public ProvideGsonFactory(NetworkModule module, Provider<BlockTypeRegistry> converterProvider) {
		this.module = module;
		this.converterProvider = converterProvider;
	}

	public static ProvideGsonFactory create(NetworkModule module, Provider<BlockTypeRegistry> converterProvider) {
		return new ProvideGsonFactory(module, converterProvider);
	}

	/**
	 * Only the module's result is checked; a null converter is passed through to provideGson
	 * unchecked.
	 */
	public static Gson provideGson(NetworkModule instance,
			BlockTypeRegistry converter) {
		return Preconditions.checkNotNull(instance.provideGson(converter), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * If the registry provider throws, the module method is never reached.
	 */
	@Override public Gson get() {
		return provideGson(module, converterProvider.get());
	}
}
