package k.a.a.a.user;

import com.jalmezo.sport.ui.user.SettingActivity;

/**
 * Implemented by the generated component; injects the members of
 * {@link SettingActivity} from {@link HiltSettingActivity}.
 */
public interface SettingActivityInjector {
    /**
     * Called from HiltSettingActivity.onCreate at most once per activity instance.
     */
    void injectSettingActivity(SettingActivity settingActivity);
}
