/*
 * Builds a WelcomeViewModel on each create call, fetching an AppRepository from the held provider
 * at that moment; the SavedStateHandle argument is not used.
 */
package com.garvefen.user.ui;

import androidx.lifecycle.SavedStateHandle;

import com.garvefen.user.data.repository.AppRepository;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class WelcomeViewModel_AssistedFactory implements ViewModelAssistedFactory<WelcomeViewModel> {
  private final Provider<AppRepository> repository;

  public WelcomeViewModel_AssistedFactory(Provider<AppRepository> repository) {
    this.repository = repository;
  }

  @Override
  public WelcomeViewModel create(SavedStateHandle handle) {
    return new WelcomeViewModel(repository.get());
  }
}
