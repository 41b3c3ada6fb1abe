/*
 * The method the base class calls on its generated component for EllipticalEaseFragment.
 */
package elliptical.ease.inject;

import com.jalmezo.sport.ui.main.elliptical.ease.EllipticalEaseFragment;

public interface EllipticalEaseFragmentInjector  {

    void injectEllipticalEaseFragment(EllipticalEaseFragment def);
}
