/*
 * Builds MessageModel instances with a MessageService taken from the provider.
 */
package com.garvefen.message.data;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class MessageModel_AssistedFactory implements ViewModelAssistedFactory<MessageModel> {
  private final Provider<MessageService> messageService;

  public MessageModel_AssistedFactory(Provider<MessageService> messageService) {
    this.messageService = messageService;
  }

  @Override
  public MessageModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used. Each call fetches the service anew and returns a new
    // MessageModel.
    return new MessageModel(messageService.get());
  }
}
