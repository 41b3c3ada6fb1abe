package unnamed;

import android.view.View;

import com.jalmezo.base.bus.LogoutBus;

import k.d.a.a.b.ARouter;

/**
 * Shared stateless listeners for settings rows; the tag picks the action.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public static final SettingsClickListener AREA_ITEM = new SettingsClickListener(4);
    public static final SettingsClickListener LANGUAGE_ITEM = new SettingsClickListener(5);
    public static final SettingsClickListener LANGUAGE_ITEM_PLACEHOLDER = new SettingsClickListener(1);
    public static final SettingsClickListener LOGOUT_ITEM = new SettingsClickListener(3);
    public static final SettingsClickListener PROFILE_LINK_ITEM = new SettingsClickListener(2);
    public static final SettingsClickListener SETTING_DETAILS_ITEM = new SettingsClickListener(0);
    public final int tag;

    public SettingsClickListener(int tag) {
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        if (tag != 0) {
            if (tag != 1) {
                if (tag == 2) {
                    // Same deep-link route and "open_fragment" value as
                    // NavigationClickListener.LOGIN_PROFILE_LINK.
                    ARouter.getInstance().build("/base/deep_link").withString("open_fragment", "/login/profile").navigation();
                } else if (tag == 3) {
                    // Logout is only posted to LogoutBus. This listener does no navigation or
                    // cleanup itself.
                    LogoutBus.INSTANCE.send("退出登录");
                } else if (tag == 4) {
                    ARouter.getInstance().build("/user/area").navigation();
                } else if (tag == 5) {
                    ARouter.getInstance().build("/user/language").navigation();
                } else {
                    // Tags outside 0..5 throw a NullPointerException.
                    throw null;
                }
            } else {
                d1.a.a.k.c("", null, -1);
            }
        } else {
            // The details page receives "type" = 7.
            ARouter.getInstance().build("/setting/settingDetails").withInt("type", 7).navigation();
        }
    }
}
