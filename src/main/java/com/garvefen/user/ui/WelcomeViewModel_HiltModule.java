package com.garvefen.user.ui;

import androidx.lifecycle.ViewModel;

import q0.m.a.b;

public interface WelcomeViewModel_HiltModule {
  /**
   * The return type widens this factory to one usable for any ViewModel subtype.
   */
  b<? extends ViewModel> bind(
      WelcomeViewModel_AssistedFactory factory);
}
