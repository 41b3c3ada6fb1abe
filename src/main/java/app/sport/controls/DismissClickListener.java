package app.sport.controls;

import android.view.View;

/**
 * Closes the popup on any click.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final TopStatusPopup popup;

    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }

    public DismissClickListener(TopStatusPopup topStatusPopup) {
        this.popup = topStatusPopup;
    }
}
