/*
 * The method the base class calls on its generated component for RowingEaseFragment.
 */
package rowing.ease.inject;

import com.jalmezo.sport.ui.main.rowing.ease.RowingEaseFragment;

public interface RowingEaseFragmentInjector  {

    void injectRowingEaseFragment(RowingEaseFragment def);



}
