/*
 * Forwards a tap on a competition row to the adapter's onItemClickListener, passing the row's
 * current adapter position and the item captured when the row was bound.
 */
package app.sport.competition;

import android.view.View;

import com.garvefen.sport.data.response.CompetitionItemResponse;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompetitionItemClickListener implements View.OnClickListener {
    public final CompetitionItemAdapter this$0;
    public final CompetitionItemResponse $response;
    public final BaseViewHolder $holder;

    public CompetitionItemClickListener(CompetitionItemAdapter competitionItemAdapter, BaseViewHolder baseviewholder, CompetitionItemResponse competitionitemresponse) {
        this.this$0 = competitionItemAdapter;
        this.$holder = baseviewholder;
        this.$response = competitionitemresponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // The listener is read at tap time rather than at bind time, so a callback assigned after
        // binding is still used.
        Function2<? super Integer, ? super CompetitionItemResponse, Unit> listener = this.this$0.onItemClickListener;
        if (listener != null) {
            // The position is looked up when the tap happens, so it reflects moves made since
            // binding; on a holder no longer attached to the adapter it is
            // RecyclerView.NO_POSITION (-1).
            listener.invoke(Integer.valueOf(this.$holder.getAdapterPosition()), this.$response);
        }
    }
}
