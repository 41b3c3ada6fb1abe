package app.sport.rowing.professional;

import com.jalmezo.sport.ui.main.rowing.professional.ProfessionalPerspectiveFragment;

/**
 * inject() casts generatedComponent() to this to inject ProfessionalPerspectiveFragment.
 */
public interface ProfessionalPerspectiveInjector {
    void injectProfessionalPerspectiveFragment(ProfessionalPerspectiveFragment fragment);
}
