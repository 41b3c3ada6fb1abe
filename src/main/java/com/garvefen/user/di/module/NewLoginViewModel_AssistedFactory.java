package com.garvefen.user.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.garvefen.user.data.api.service.LoginService;

import q0.m.a.b;

import w0.a.a;

/**
 * Each create call asks loginService again; the SavedStateHandle is never passed on to the view
 * model.
 */
public final class NewLoginViewModel_AssistedFactory implements b<NewLoginViewModel> {
  private final a<LoginService> loginService;

  public NewLoginViewModel_AssistedFactory(a<LoginService> loginService) {
    this.loginService = loginService;
  }

  @Override
  public NewLoginViewModel create(SavedStateHandle handle) {
    return new NewLoginViewModel(loginService.get());
  }
}
