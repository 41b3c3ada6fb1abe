/*
 * Stateless click listener for settings rows, shared through six constants whose tag picks the
 * action. Tags 0, 2, 4 and 5 navigate with ARouter (settings details with type 7, the profile via
 * the deep-link route, area and language), tag 1 reloads the skin through SkinCompatManager, and
 * tag 3 posts a message on LogoutBus.
 */
package unnamed;

import android.view.View;

import com.jalmezo.base.bus.LogoutBus;

import com.alibaba.android.arouter.launcher.ARouter;

import skin.support.SkinCompatManager;

public final class SettingsClickListener implements View.OnClickListener {
    public static final SettingsClickListener AREA_ITEM = new SettingsClickListener(4);
    public static final SettingsClickListener LANGUAGE_ITEM = new SettingsClickListener(5);
    public static final SettingsClickListener COLOR_ITEM = new SettingsClickListener(1);
    public static final SettingsClickListener SIGN_OUT_ITEM = new SettingsClickListener(3);
    public static final SettingsClickListener PROFILE_ITEM = new SettingsClickListener(2);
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
                    ARouter.getInstance().build("/base/deep_link").withString("open_fragment", "/login/profile").navigation();
                } else if (tag == 3) {
                    // Logout here is only a message posted on LogoutBus; this method touches no
                    // session state itself.
                    LogoutBus.INSTANCE.send("退出登录");
                } else if (tag == 4) {
                    ARouter.getInstance().build("/user/area").navigation();
                } else if (tag == 5) {
                    ARouter.getInstance().build("/user/language").navigation();
                } else {
                    // Any tag other than 0 to 5 throws a NullPointerException when clicked; the
                    // six constants cover exactly 0 to 5.
                    throw null;
                }
            } else {
                // Back to the default skin (the colour row).
                SkinCompatManager.getInstance().loadSkin("", null, SkinCompatManager.SKIN_LOADER_STRATEGY_NONE);
            }
        } else {
            ARouter.getInstance().build("/setting/settingDetails").withInt("type", 7).navigation();
        }
    }
}
