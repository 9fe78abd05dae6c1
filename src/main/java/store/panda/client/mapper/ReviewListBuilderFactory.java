/*
 * Dagger factory for ReviewListBuilder: get reads the PreferencesStorage provider on each call and
 * builds a new builder from it, while the static create overloads build either the factory from a
 * provider or a builder from a storage object.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;
import store.panda.client.local.PreferencesStorage;

public final class ReviewListBuilderFactory implements Factory<ReviewListBuilder> {
    private final Provider<PreferencesStorage> preferences;

    public ReviewListBuilderFactory(Provider<PreferencesStorage> preferences) {
        this.preferences = preferences;
    }

    @Override
    public ReviewListBuilder get() {
        return create(preferences.get());
    }

    public static ReviewListBuilderFactory create(Provider<PreferencesStorage> preferences) {
        return new ReviewListBuilderFactory(preferences);
    }

    public static ReviewListBuilder create(PreferencesStorage preferences) {
        return new ReviewListBuilder(preferences);
    }
}
