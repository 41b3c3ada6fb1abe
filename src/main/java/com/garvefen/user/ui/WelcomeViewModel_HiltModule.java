/*
 * Declares a bind method that exposes WelcomeViewModel_AssistedFactory as a
 * ViewModelAssistedFactory for a ViewModel subtype.
 */
package com.garvefen.user.ui;

import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public interface WelcomeViewModel_HiltModule {
  ViewModelAssistedFactory<? extends ViewModel> bind(
      WelcomeViewModel_AssistedFactory factory);
}
