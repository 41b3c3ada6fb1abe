/*
 * Provider for MessageModel_AssistedFactory. It hands the factory the service provider itself, not
 * a resolved service.
 */
package com.garvefen.message.data;

import javax.inject.Provider;

public final class MessageModel_AssistedFactory_Factory implements Provider {
  private final Provider<MessageService> messageServiceProvider;

  public MessageModel_AssistedFactory_Factory(Provider<MessageService> messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  public static MessageModel_AssistedFactory_Factory create(
      Provider<MessageService> messageServiceProvider) {
    return new MessageModel_AssistedFactory_Factory(messageServiceProvider);
  }

  /**
   * The provider is passed through unresolved, so MessageService is only obtained when the
   * factory's create runs.
   */
  public static MessageModel_AssistedFactory newInstance(
      Provider<MessageService> messageServiceProvider) {
    return new MessageModel_AssistedFactory(messageServiceProvider);
  }

  @Override
  public MessageModel_AssistedFactory get() {
    // Each call returns a new factory and none is reused.
    return newInstance(messageServiceProvider);
  }
}
