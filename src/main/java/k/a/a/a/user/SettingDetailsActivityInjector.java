package k.a.a.a.user;

import com.jalmezo.sport.ui.user.SettingDetailsActivity;

/**
 * Implemented by the generated component; injects the members of
 * {@link SettingDetailsActivity} from {@link HiltSettingDetailsActivity}.
 */
public interface SettingDetailsActivityInjector {
    /**
     * Called from HiltSettingDetailsActivity.onCreate at most once per activity instance.
     */
    void injectSettingDetailsActivity(SettingDetailsActivity settingDetailsActivity);
}
