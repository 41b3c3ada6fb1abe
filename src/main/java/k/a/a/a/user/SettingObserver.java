/*
 * Watches a LiveData value, treats it as a Resource and, when its status is the first constant of
 * its status enum, hands the carried SettingResponse to the preference store.
 */
package k.a.a.a.user;

import androidx.lifecycle.Observer;

import com.jalmezo.base.data.response.Resource;
import com.jalmezo.base.data.response.SettingContent;
import com.jalmezo.base.data.response.SettingResponse;
import com.jalmezo.base.ext.ExtKt;

import java.util.Collection;

public final class SettingObserver<T> implements Observer<T> {

    @Override
    public final void onChanged(T t) {
        // Every T must be a Resource; any other value throws ClassCastException here.
        Resource res = (Resource) t;
        if (res.getStatus().ordinal() == 0) {
            SettingResponse settingResponse = (SettingResponse) res.getData();
            if (null != settingResponse) {
                SettingContent content = settingResponse.getContent();
                Collection settings;
                if (null != content) {
                    settings = content.getSettings();
                } else {
                    settings = null;
                }
                /*设置列表非空时才保存*/
                if (null != settings && !settings.isEmpty()) {
                    // An empty or missing list leaves whatever was saved before untouched.
                    ExtKt.getPreference().saveSettings(settingResponse);
                }
            }
        }

    }
}
