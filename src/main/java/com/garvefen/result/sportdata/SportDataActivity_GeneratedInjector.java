/*
 * Declares the single call that fills a SportDataActivity's injected members.
 */
package com.garvefen.result.sportdata;

public interface SportDataActivity_GeneratedInjector {
  void injectSportDataActivity(SportDataActivity sportDataActivity);
}
