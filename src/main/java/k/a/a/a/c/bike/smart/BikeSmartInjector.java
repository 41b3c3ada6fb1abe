/*
 * The Hilt base casts its generated component to this to inject.
 */
package k.a.a.a.c.bike.smart;

import com.jalmezo.sport.ui.main.bike.smart.BikeSmartFragment;

public interface BikeSmartInjector {
    void injectBikeSmartFragment(BikeSmartFragment bikeSmartFragment);
}
