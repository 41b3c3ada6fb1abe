/*
 * Forwards a tap on a shadow player's add button to the adapter's onItemClickListener, passing the
 * row's current adapter position and the user captured when the row was bound.
 */
package app.sport.competition;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.data.api.response.RobotResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RobotUserClickListener implements View.OnClickListener {
    public final RobotUserAdapter this$0;
    public final BaseViewHolder $holder;
    public final RobotResponse.User $item;

    public RobotUserClickListener(RobotUserAdapter robotUserAdapter, BaseViewHolder baseviewholder, RobotResponse.User user) {
        this.this$0 = robotUserAdapter;
        this.$holder = baseviewholder;
        this.$item = user;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // The listener is read at tap time, so a callback set after binding is still used, and a
        // null one makes the tap do nothing.
        Function2<? super Integer, ? super RobotResponse.User, Unit> listener = this.this$0.onItemClickListener;
        if (listener != null) {
            // The position is taken when the tap happens, so it reflects reordering since binding
            // and is -1 if the holder has been detached.
            listener.invoke(Integer.valueOf(this.$holder.getAdapterPosition()), this.$item);
        }
    }
}
