package com.garvefen.user.di.module;

import androidx.lifecycle.ViewModel;

import q0.m.a.b;

public interface NewLoginViewModel_HiltModule {
  /**
   * The return type widens this factory to one usable for any ViewModel subtype.
   */
  b<? extends ViewModel> bind(
      NewLoginViewModel_AssistedFactory factory);
}
