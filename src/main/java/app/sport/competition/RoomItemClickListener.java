/*
 * Forwards a tap on a room row to the adapter's itemClickListener, passing the row position and
 * the RoomSync captured when this listener was created at bind time.
 */
package app.sport.competition;

import android.view.View;

import com.garvefen.result.data.response.RoomSync;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoomItemClickListener implements View.OnClickListener {
    public final CompetitionRoomAdapter adapter;
    public final BaseViewHolder holder;
    public final RoomSync sync;

    @Override
    public final void onClick(View view) {
        Function2<? super Integer, ? super RoomSync, Unit> itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener != null) {
            // The position is read at click time, not bind time, so it reflects moves since
            // binding, and it can be -1 (NO_POSITION) when the holder has no adapter position.
            itemClickListener.invoke(Integer.valueOf(this.holder.getAdapterPosition()), this.sync);
        }
    }

    public RoomItemClickListener(CompetitionRoomAdapter competitionRoomAdapter, BaseViewHolder baseViewHolder, RoomSync roomSync) {
        this.adapter = competitionRoomAdapter;
        this.holder = baseViewHolder;
        this.sync = roomSync;
    }
}
