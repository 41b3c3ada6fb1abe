/*
 * Exposes SportDataViewModel_AssistedFactory under the general ViewModelAssistedFactory type
 * through one abstract binding method.
 */
package com.garvefen.result.sportdata;

import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public interface SportDataViewModel_HiltModule {

    public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
            SportDataViewModel_AssistedFactory factory);
}
