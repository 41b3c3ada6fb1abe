/*
 * Two-button dialog like ActionDialog but with no subclass hooks. setupViews puts layoutRes into
 * the fl_content frame of fragment_action. Cancel only dismisses, while done hands the owner's
 * SeekBarDialog values to its onDoneCallback before dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmezo.base.R;

import k.a.a.a.user.SeekBarDialog;

public abstract class ContentDialog extends BaseDialog2 {
    public View contentView;
    public final int layoutRes;

    @Override
    public Object getLayout() {
        return R.layout.fragment_action;
    }

    @Override
    public void setupViews() {
        // This runs from BaseDialog2 only on a fresh start; a restored dialog is dismissed
        // instead, so contentView then stays null.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
        FrameLayout contentLayout = (FrameLayout)this.findDialogView(R.id.fl_content);
        // findDialogView yields null if the dialog or the view is missing.
        if (contentLayout != null) {
            contentLayout.addView(contentView);
        }

        TextView doneView = (TextView)this.findDialogView(R.id.tvDone);
        TextView cancelView = (TextView)this.findDialogView(R.id.tvCancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(new ContentDialog.ButtonClickListener(0, this));
        }

        if (doneView != null) {
            doneView.setOnClickListener(new ContentDialog.ButtonClickListener(1, this));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public ContentDialog(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Index 0 is cancel and 1 is done, matching the listeners set in setupViews.
     */
    public static final class ButtonClickListener implements View.OnClickListener {
        public final int index;
        public final Object owner;

        @Override
        public final void onClick(View view) {
            Dialog dialog;
            SeekBarDialog seekBarDialog;
            switch (this.index) {
                case 0:
                    dialog = ((ContentDialog)this.owner).getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case 1:
                    // The done path treats the owner as a SeekBarDialog and passes selectedValue
                    // and inclineChecked to onDoneCallback. It dismisses only after that callback
                    // returns.
                    seekBarDialog = (SeekBarDialog) this.owner;
                    seekBarDialog.onDoneCallback.invoke(seekBarDialog.selectedValue, seekBarDialog.inclineChecked);
                    dialog = ((ContentDialog)this.owner).getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                default:
                    throw null;
            }

        }

        public ButtonClickListener(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }
    }
}
