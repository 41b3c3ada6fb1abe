package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's HiltViewModelFactory (served by no registry
 * here), as the checked-in Hilt component builds it: a view model class whose canonical name has
 * an assisted factory in the map is created by that factory, with a SavedStateHandle kept in the
 * owner's saved state (seeded from defaultArgs); any other class goes to the delegate factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mFactories;
    private final ViewModelProvider.Factory mDelegateFactory;
    private final AbstractSavedStateViewModelFactory mAssistedFactory;

    public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
            ViewModelProvider.Factory delegateFactory,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        mFactories = viewModelFactories;
        mDelegateFactory = delegateFactory;
        mAssistedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(String key, Class<T> modelClass,
                    SavedStateHandle handle) {
                return (T) mFactories.get(modelClass.getCanonicalName()).get().create(handle);
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (mFactories.containsKey(modelClass.getCanonicalName())) {
            return mAssistedFactory.create(modelClass);
        }
        return mDelegateFactory.create(modelClass);
    }
}
