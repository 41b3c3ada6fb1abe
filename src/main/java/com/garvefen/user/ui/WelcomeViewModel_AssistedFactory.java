package com.garvefen.user.ui;

import androidx.lifecycle.SavedStateHandle;

import com.garvefen.user.data.repository.AppRepository;

import q0.m.a.b;

import w0.a.a;

public final class WelcomeViewModel_AssistedFactory implements b<WelcomeViewModel> {
  private final a<AppRepository> repository;

  public WelcomeViewModel_AssistedFactory(a<AppRepository> repository) {
    this.repository = repository;
  }

  @Override
  public WelcomeViewModel create(SavedStateHandle handle) {
    // The handle goes unused; repository.get() runs again for each view model created.
    return new WelcomeViewModel(repository.get());
  }
}
