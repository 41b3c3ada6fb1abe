/*
 * Declares the one method a component uses to inject a SportActivity's fields.
 */
package app.inject.sport.main;

import com.jalmezo.sport.ui.main.SportActivity;

public interface SportActivityInjector {

    void injectSportActivity(SportActivity activity);
}
