package app.sport.plan;

import android.widget.TextView;

import app.dialog.ActionDialog;

import com.jalmezo.sport.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A confirmation dialog whose tip text depends on mode. Only the confirm button runs caller code.
 */
public final class SaveModifiedDialog extends ActionDialog {
    // 0 shows the save prompt, 1 shows the give-up prompt
    public final int mode;
    public final Function0<Unit> onDoneCallback;

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    /** For the system's recreation only, after which the dialog closes (BaseDialog2). */
    public SaveModifiedDialog() {
        this(0, null);
    }

    public SaveModifiedDialog(int mode, Function0<Unit> onDoneCallback2) {
        super(R.layout.course_dialog_save_modified);
        this.mode = mode;
        this.onDoneCallback = onDoneCallback2;
    }

    @Override
    public void initView() {
        TextView tvTip = (TextView) findDialogView(R.id.tv_tip);
        int i = this.mode;
        // Any mode other than 0 or 1 leaves the layout's own tip text unchanged.
        if (i != 0) {
            if (i == 1 && tvTip != null) {
                tvTip.setText(getString(R.string.plan_alert_give_up));
            }
        } else if (tvTip != null) {
            tvTip.setText(getString(R.string.plan_alert_save));
        }
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onDoneClick() {
        // Runs the caller's action on confirm. Cancel runs nothing.
        this.onDoneCallback.invoke();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
