/*
 * The method the base class calls on its generated component for EllipticalSmartFragment.
 */
package elliptical.smart.inject;

import com.jalmezo.sport.ui.main.elliptical.smart.EllipticalSmartFragment;

public interface EllipticalSmartFragmentInjector {

    void injectEllipticalSmartFragment(EllipticalSmartFragment def);
}
