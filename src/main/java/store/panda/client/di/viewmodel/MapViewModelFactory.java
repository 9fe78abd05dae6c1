/*
 * ViewModelProvider.Factory that turns a map from ViewModel class to Provider into instances. It
 * tries an exact key lookup first, then the fallback scan. If neither finds a provider it throws
 * IllegalArgumentException, and any exception raised while building the instance is rethrown as a
 * RuntimeException.
 */
package store.panda.client.di.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import java.util.Map;

public class MapViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public MapViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // fall back to the first registered class the requested one is assignable from
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // Map iteration order decides the winner when several registered classes are
                // subtypes of the requested one. For example, requesting ViewModel.class itself
                // matches whichever entry comes first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The cast is unchecked and erased, so a provider registered under the wrong key is
            // not caught here. It fails with ClassCastException only where the caller uses the
            // result.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
