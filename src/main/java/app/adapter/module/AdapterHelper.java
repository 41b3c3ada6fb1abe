/*
 * Maps RecyclerView holders to indexes in a BaseQuickAdapter's data list, skipping header rows,
 * and builds the touch callback and q object tied to this helper.
 */
package app.adapter.module;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.touch.ItemTouchCallback;
import q0.s.a.q;

import kotlin.jvm.internal.Intrinsics;

public class AdapterHelper {
    public boolean enabled;
    public final BaseQuickAdapter<?, ?> baseQuickAdapter;
    public ItemTouchCallback touchCallback;

    public q touchHelper;

    /**
     * Subtracts the header rows from the adapter position. With one header, adapter position 3
     * gives data index 2, and header rows give negative values.
     */
    public final int getDataPosition(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        return viewHolder.getAdapterPosition() - this.baseQuickAdapter.getHeaderLayoutCount();
    }

    /**
     * True only for indexes inside the current data list, so the negative header results fail.
     */
    public final boolean isValidPosition(int position) {
        return position >= 0 && position < this.baseQuickAdapter.getData().size();
    }

    public AdapterHelper(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        Intrinsics.checkParameterIsNotNull(baseQuickAdapter, "baseQuickAdapter");
        this.baseQuickAdapter = baseQuickAdapter;
        this.touchCallback = new ItemTouchCallback(this);
        this.touchHelper = new q(this.touchCallback);
        this.enabled = true;
    }
}
