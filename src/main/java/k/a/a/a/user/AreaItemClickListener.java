/*
 * Area list click handler: it stores the region code at the tapped position as the current area,
 * sends a logout on LogoutBus, and closes the area screen.
 */
package k.a.a.a.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmezo.base.bus.LogoutBus;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.ui.user.AreaActivity;

public final class AreaItemClickListener implements OnItemClickListener {
    public final AreaActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes ExtKt.regionCodes directly, so that list must follow the same order as
        // the adapter's rows.
        ExtKt.getPreference().setCurrentArea(ExtKt.regionCodes.get(position));
        LogoutBus.INSTANCE.send("logout");
        this.activity.finish();
    }

    public AreaItemClickListener(AreaActivity activity) {
        this.activity = activity;
    }
}
