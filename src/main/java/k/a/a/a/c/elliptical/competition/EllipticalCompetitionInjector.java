/*
 * The elliptical competition Hilt base casts its generated component to this to inject fields.
 */
package k.a.a.a.c.elliptical.competition;

import com.jalmezo.sport.ui.main.elliptical.competition.EllipticalCompetitionFragment;

public interface EllipticalCompetitionInjector {
    void injectEllipticalCompetitionFragment(EllipticalCompetitionFragment ellipticalCompetitionFragment);
}
