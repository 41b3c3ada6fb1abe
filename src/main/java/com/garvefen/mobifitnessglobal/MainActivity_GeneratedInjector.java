/*
 * Contract through which ActivityC injects MainActivity; Hilt_MainActivity calls it.
 */
package com.garvefen.mobifitnessglobal;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
