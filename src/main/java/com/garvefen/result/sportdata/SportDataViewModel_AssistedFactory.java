/*
 * Builds SportDataViewModel for Hilt's ViewModel factory. Each create() takes a repository from
 * the provider and passes it to the constructor.
 */
package com.garvefen.result.sportdata;

import androidx.lifecycle.SavedStateHandle;

import com.garvefen.result.repository.SportDataRepository;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import javax.inject.Provider;

public final class SportDataViewModel_AssistedFactory implements ViewModelAssistedFactory<SportDataViewModel> {
  /**
   * Held as a Provider, so a repository is resolved at each create() and not when this factory is
   * built.
   */
  private final Provider<SportDataRepository> sportDataRepository;

  public SportDataViewModel_AssistedFactory(Provider<SportDataRepository> sportDataRepository) {
    this.sportDataRepository = sportDataRepository;
  }

  @Override
  public SportDataViewModel create(SavedStateHandle handle) {
    return new SportDataViewModel(sportDataRepository.get());
  }
}
