/*
 * Stateless click listener shared through five constants, with each tag routing through ARouter: 0
 * opens the login profile via the deep-link page, 2 opens settings, 3 sport data and 4 the fitness
 * device page. Tag 1 does nothing on click, and tags outside 0 to 4 throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class NavigationClickListener implements View.OnClickListener {
    public static final NavigationClickListener DEVICE_LINK = new NavigationClickListener(4);
    public static final NavigationClickListener LOGIN_PROFILE_LINK = new NavigationClickListener(0);
    public static final NavigationClickListener SETTINGS_LINK = new NavigationClickListener(2);
    public static final NavigationClickListener SPORT_DATA_LINK = new NavigationClickListener(3);
    public static final NavigationClickListener UNUSED_LINK = new NavigationClickListener(1);
    public final int tag;

    public NavigationClickListener(int tag) {
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        if (tag != 0) {
            if (tag != 1) {
                if (tag == 2) {
                    ARouter.getInstance().build("/setting/settings").navigation();
                } else if (tag == 3) {
                    ARouter.getInstance().build("/result/sportData").navigation();
                } else if (tag == 4) {
                    ARouter.getInstance().build("/device/my_fitness_device").navigation();
                } else {
                    throw null;
                }
            }
        } else {
            // Profile is not opened as a route of its own here: the deep-link route is opened,
            // with the profile path passed in its open_fragment extra.
            ARouter.getInstance().build("/base/deep_link").withString("open_fragment", "/login/profile").navigation();
        }
    }
}
