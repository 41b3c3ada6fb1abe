package app.sport.competition;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless child-click handler, shared through INSTANCE.
 */
public final class InviteClickListener implements k.b.a.a.a.f.b {
    public static final InviteClickListener INSTANCE = new InviteClickListener();

    @Override // k.b.a.a.a.f.b
    public final void a(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        // Both adapter and view must be non-null, because the checks throw otherwise.
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.tv_invite) {
            // Invite clicks trigger no action here
        }
    }
}
