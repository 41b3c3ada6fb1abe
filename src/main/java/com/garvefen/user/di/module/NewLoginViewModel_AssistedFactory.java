/*
 * Builds a NewLoginViewModel on each create call, fetching a LoginService from the held provider
 * at that moment and passing it to the constructor; the SavedStateHandle argument is not used.
 */
package com.garvefen.user.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.garvefen.user.data.api.service.LoginService;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class NewLoginViewModel_AssistedFactory implements ViewModelAssistedFactory<NewLoginViewModel> {
  private final Provider<LoginService> loginService;

  public NewLoginViewModel_AssistedFactory(Provider<LoginService> loginService) {
    this.loginService = loginService;
  }

  @Override
  public NewLoginViewModel create(SavedStateHandle handle) {
    return new NewLoginViewModel(loginService.get());
  }
}
