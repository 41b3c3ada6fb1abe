/*
 * Interface with one method that receives a ShadowPlayerFragment in order to supply its
 * dependencies.
 */
package app.sport.competition;

import com.jalmezo.sport.ui.competition.ShadowPlayerFragment;

public interface ShadowPlayerInjector {
    void injectShadowPlayerFragment(ShadowPlayerFragment shadowPlayerFragment);
}
