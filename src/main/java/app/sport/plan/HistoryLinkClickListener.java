/*
 * Click handler that asks ARouter to open the /base/deep_link route with open_fragment set to
 * /plan/history. It holds no state, so the single shared instance can serve every view.
 */
package app.sport.plan;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class HistoryLinkClickListener implements View.OnClickListener {
    public static final HistoryLinkClickListener instance = new HistoryLinkClickListener();

    public HistoryLinkClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/base/deep_link").withString("open_fragment", "/plan/history").navigation();
    }
}
