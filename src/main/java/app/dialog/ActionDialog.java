/*
 * Two-button dialog shell built on the shared fragment_action layout returned by getLayout.
 * setupViews inflates the subclass's layoutRes into the fl_content frame and wires tvCancel and
 * tvDone to dismiss and then call onCancelClick or onDoneClick. It calls initView last. tv_action
 * is looked up but given no listener.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmezo.base.R;

public abstract class ActionDialog  extends BaseDialog2 {
    public TextView doneView;
    public TextView cancelView;
    public TextView actionView;
    public final int layoutRes;
    public  View contentView;

    @Override
    public Object getLayout() {
        return R.layout.fragment_action;
    }

    @Override
    public void setupViews() {
        // setupViews runs from BaseDialog2.onActivityCreated only on a fresh start, so on a
        // restored dialog contentView and the text views stay null.
        contentView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        FrameLayout contentLayout = (FrameLayout)this.findDialogView(R.id.fl_content);
        // findDialogView returns null when the dialog or the view is absent, hence these checks.
        if (contentLayout != null) {
            contentLayout.addView(contentView);
        }

        cancelView = (TextView)this.findDialogView(R.id.tvCancel);
        doneView = (TextView)this.findDialogView(R.id.tvDone);
        actionView = (TextView)this.findDialogView(R.id.tv_action);
        TextView button = cancelView;
        if (button != null) {
            button.setOnClickListener(new ActionDialog.ButtonClickListener(0, this));
        }

        button = doneView;
        if (button != null) {
            button.setOnClickListener(new ActionDialog.ButtonClickListener(1, this));
        }

        // Called last so that subclasses see contentView and the three text views already set.
        initView();
    }

    public abstract void initView();

    public abstract void onCancelClick();

    public abstract void onDoneClick();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public ActionDialog(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * The index selects the button: 0 is cancel, 1 is done. In both cases the dialog is dismissed
     * before the subclass callback runs.
     */
    public static final class ButtonClickListener implements View.OnClickListener {
        public final int index;
        public final Object owner;

        @Override
        public final void onClick(View view) {
            Dialog dialog;
            switch(index) {
                case 0:
                    dialog = ((ActionDialog)this.owner).getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    ((ActionDialog)owner).onCancelClick();
                    break;
                case 1:
                    dialog = ((ActionDialog)this.owner).getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    ((ActionDialog)owner).onDoneClick();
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
