/*
 * Supplies MessageAdapter objects. create() always returns one shared factory, built when its
 * holder class first loads, while each get() or newInstance() call builds a new adapter.
 */
package com.garvefen.message.ui.conversation;

import javax.inject.Provider;

public final class MessageAdapter_Factory implements Provider {

  @Override
  public MessageAdapter get() {
    return newInstance();
  }

  public static MessageAdapter_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static MessageAdapter newInstance() {
    return new MessageAdapter();
  }

  public static final class SingletonHolder {
    public static final MessageAdapter_Factory INSTANCE = new MessageAdapter_Factory();
  }
}
