/*
 * Handles a tap in the filter popup list: it stores the tapped label as the popup's distance,
 * reports the position and label to onItemSelected when one is set, and then dismisses the popup.
 */
package app.sport.competition;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupItemClickListener implements OnItemClickListener {
    public final CompetitionFilterPopup popup;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        CompetitionFilterPopup competitionFilterPopup = this.popup;
        // Position i indexes items directly, which works because the adapter was given that same
        // list in the same order.
        competitionFilterPopup.distance = competitionFilterPopup.items.get(i);
        Function2<? super Integer, ? super String, Unit> onItemSelected = this.popup.onItemSelected;
        if (onItemSelected != null) {
            onItemSelected.invoke(Integer.valueOf(i), this.popup.items.get(i));
        }
        this.popup.dismiss();
    }

    public PopupItemClickListener(CompetitionFilterPopup competitionFilterPopup) {
        this.popup = competitionFilterPopup;
    }
}
