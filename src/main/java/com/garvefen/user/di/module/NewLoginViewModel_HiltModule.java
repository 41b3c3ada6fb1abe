/*
 * Declares a bind method that exposes NewLoginViewModel_AssistedFactory as a
 * ViewModelAssistedFactory for a ViewModel subtype.
 */
package com.garvefen.user.di.module;

import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

public interface NewLoginViewModel_HiltModule {
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NewLoginViewModel_AssistedFactory factory);
}
