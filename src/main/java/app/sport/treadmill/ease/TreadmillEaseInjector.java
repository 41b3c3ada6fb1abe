/*
 * TreadmillEaseHiltBase casts its component to this to inject TreadmillEaseFragment.
 */
package app.sport.treadmill.ease;

import com.jalmezo.sport.ui.main.treadmill.ease.TreadmillEaseFragment;

public interface TreadmillEaseInjector {
    void injectTreadmillEaseFragment(TreadmillEaseFragment fragment);
}
