package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelAssistedFactory (served by no
 * registry here): the checked-in *_AssistedFactory and app.viewmodel.factory classes implement it,
 * and HiltViewModelFactory calls it.
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    /** A new view model whose saved state lives in handle. */
    T create(SavedStateHandle handle);
}
