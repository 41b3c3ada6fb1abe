/*
 * Binds each SettingDeviceBean to one row of the spotr_setting_item layout, copying its title and
 * description into the tv_title and tv_des text views; the constructor passes no initial data
 * list.
 */
package k.a.a.a.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.SettingDeviceBean;

import org.jetbrains.annotations.NotNull;

public final class DeviceSettingAdapter extends BaseQuickAdapter<SettingDeviceBean, BaseViewHolder> {
    public DeviceSettingAdapter() {
        super(R.layout.spotr_setting_item,null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull final SettingDeviceBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_des,item.getDes());
    }
}
