/*
 * Declares the injection call that Hilt_BaseCompetitionFragment makes on its generated component
 * after casting it to this type.
 */
package com.garvefen.sport.ui.main;

public interface BaseCompetitionFragment_GeneratedInjector {
  void injectBaseCompetitionFragment(BaseCompetitionFragment baseCompetitionFragment);
}
