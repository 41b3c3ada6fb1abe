/*
 * Declares a binding from MessageModel_AssistedFactory to a ViewModelAssistedFactory for
 * ViewModels.
 */
package com.garvefen.message.data;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

public interface MessageModel_HiltModule {
  ViewModelAssistedFactory<? extends ViewModel> bind(MessageModel_AssistedFactory factory);
}
