/*
 * Stateless child-click handler for adapter rows, shared through INSTANCE; a null adapter or view
 * throws in the Kotlin parameter checks before the clicked view's id is compared with tv_invite.
 */
package app.sport.competition;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

public final class InviteClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    /**
     * One shared instance is enough because the listener holds no fields.
     */
    public static final InviteClickListener INSTANCE = new InviteClickListener();

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.tv_invite) {
            // Invite clicks trigger no action here
        }
    }
}
