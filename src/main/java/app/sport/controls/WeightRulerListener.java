/*
 * Ruler listener that stores each new value in its RulerDialog and shows it in the selected-weight
 * text, with no decimals when the dialog's step is 100 and one decimal otherwise.
 */
package app.sport.controls;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.RulerView;

public final class WeightRulerListener implements RulerView.OnValueChangeListener {
    public final RulerDialog host;

    public WeightRulerListener(RulerDialog rulerDialog) {
        this.host = rulerDialog;
    }

    @Override // com.jalmezo.sport.ui.widget.RulerView.OnValueChangeListener
    public void onValueChanged(float f, boolean z) {
        RulerDialog host = this.host;
        // The dialog's value field is written before the label, so the dialog holds the latest
        // ruler value even if the text update throws.
        host.value = f;
        TextView textView = (TextView) host._$_findCachedViewById(R.id.text_selected_weight);
        Intrinsics.checkNotNullExpressionValue(textView, "text_selected_weight");
        // For example, with step 100 the value is formatted with 0 decimals, and with any other
        // step with 1.
        textView.setText(ExtKt.format(f, this.host.step == 100.0f ? 0 : 1));
    }
}
