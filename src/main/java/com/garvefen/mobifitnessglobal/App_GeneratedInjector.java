package com.garvefen.mobifitnessglobal;

/**
 * Hilt-generated entry point through which the component injects App.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
