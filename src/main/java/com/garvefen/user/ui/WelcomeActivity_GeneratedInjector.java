/*
 * Injects a WelcomeActivity; Hilt_WelcomeActivity casts its generated component to this type to
 * call it.
 */
package com.garvefen.user.ui;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity data);
}
