/*
 * Handles taps on the TopStatusPopup mode list. It reads the tapped TopPopupItemBean from the
 * adapter and, only when its type is 1, passes the tapped index to the popup's listener callback.
 * Every tap that gets past the callback step then dismisses the popup.
 */
package app.sport.controls;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmezo.sport.data.api.response.TopPopupItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements OnItemClickListener {
    public final TopStatusPopup popup;

    public final RowingViewModeAdapter adapter;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int index) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "view");
        // The index is the adapter position. The adapter wraps the popup's items list, so the
        // index matches that list. Items of type 3 (the bike entry) skip the callback.
        if (((TopPopupItemBean) this.adapter.getData().get(index)).getType() == 1) {
            TopStatusPopup.ListenerHolder holder = this.popup.listener;
            if (holder != null) {
                Function1<? super Integer, Unit> callback = holder.callback;
                if (callback != null) {
                    callback.invoke(index);
                }
            } else {
                // With a null listener this throws before dismiss runs, so the popup stays open. A
                // holder whose callback is null skips the call but still dismisses.
                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                throw null;
            }
        }
        this.popup.dismiss();
    }

    public ItemClickHandler(TopStatusPopup topStatusPopup, RowingViewModeAdapter rowingViewModeAdapter) {
        this.popup = topStatusPopup;
        this.adapter = rowingViewModeAdapter;
    }
}
