/*
 * Builds and shows dialogs whose layout, texts, visibilities, click listeners, size, gravity and
 * animation are collected into an AlertController.AlertParams by chained Builder calls. create
 * makes the dialog with the chosen theme and lets the params configure the dialog's
 * AlertController. It then copies cancel behaviour and listeners onto the dialog. After creation,
 * getView, setText and setOnclickListener reach the same AlertController to change the built
 * content.
 */
package com.garvefen.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.garvefen.base.R;
import com.garvefen.mobirowinglite.app.widget.dialog.AlertController;

public final class CommonDialog extends Dialog {
    private final AlertController mAlert;

    public static final class Builder {
        /**
         * Holds every setting until create; each create applies the same params again to a new
         * dialog.
         */
        private final AlertController.AlertParams P;

        // Uses the default dialog theme.
        public Builder(Context context) {
            this(context, R.style.dialog);
        }

        /**
         * The int is a style resource used as the dialog's theme.
         */
        public Builder(Context context, int i) {
            this.P = new AlertController.AlertParams(context, i);
        }

        public final Builder addDefaultAnimation() {
            this.P.setMAnimations(R.style.dialog_scale_anim);
            return this;
        }

        public final CommonDialog create() {
            CommonDialog commonDialog = new CommonDialog(this.P.getMContext(), this.P.getMThemeResId());
            // The controller already exists from the constructor, so the params can be applied
            // right after construction.
            this.P.apply(commonDialog.mAlert);
            commonDialog.setCancelable(this.P.getMCancelable());
            commonDialog.setCanceledOnTouchOutside(this.P.getMCancelableOnTouchOutside());
            commonDialog.setOnCancelListener(this.P.getMOnCancelListener());
            commonDialog.setOnDismissListener(this.P.getMOnDismissListener());
            // The key listener is set only when one was given, while the cancel and dismiss
            // listeners are set even when null.
            if (this.P.getMOnKeyListener() != null) {
                commonDialog.setOnKeyListener(this.P.getMOnKeyListener());
            }
            return commonDialog;
        }

        public final Builder forGravity(int i) {
            this.P.setMGravity(i);
            return this;
        }

        /**
         * Gravity 80 is Gravity.BOTTOM. The bottom slide animation is set only when z is true, so
         * passing false keeps any animation chosen earlier.
         */
        public final Builder formBottom(boolean z) {
            if (z) {
                this.P.setMAnimations(R.style.dialog_from_bottom_anim);
            }
            this.P.setMGravity(80);
            return this;
        }

        public final Builder fullHeight() {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog fills the available height
            // once the params are applied.
            this.P.setMHeight(-1);
            return this;
        }

        public final Builder fullWidth() {
            this.P.setMWidth(-1);
            return this;
        }

        public final Builder setAnimations(int i) {
            this.P.setMAnimations(i);
            return this;
        }

        public final Builder setCancelable(boolean z) {
            this.P.setMCancelable(z);
            return this;
        }

        public final Builder setCancelableOnTouchOutside(boolean z) {
            this.P.setMCancelableOnTouchOutside(z);
            return this;
        }

        /**
         * Clears any View set earlier so the layout id decides the content; the View overload
         * clears the id in turn, so whichever call comes last wins.
         */
        public final Builder setContentView(int i) {
            this.P.setMView(null);
            this.P.setMViewLayoutResId(i);
            return this;
        }

        public final Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.P.setMOnCancelListener(onCancelListener);
            return this;
        }

        /**
         * The listener is stored against the view id and is only attached when create applies the
         * params.
         */
        public final Builder setOnClickListener(int i, View.OnClickListener onClickListener) {
            this.P.getMClickArray().put(i, onClickListener);
            return this;
        }

        public final Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.P.setMOnDismissListener(onDismissListener);
            return this;
        }

        public final Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.P.setMOnKeyListener(onKeyListener);
            return this;
        }

        public final Builder setText(int i, CharSequence charSequence) {
            this.P.getMTextArray().put(i, charSequence);
            return this;
        }

        /**
         * Stores a visibility value for the view with id i, passed on to the controller at create.
         */
        public final Builder setVisibility(int i, int i2) {
            this.P.getMVisibility().put(i, i2);
            return this;
        }

        public final Builder setWidthAndHeight(int i, int i2) {
            this.P.setMWidth(i);
            this.P.setMHeight(i2);
            return this;
        }

        /**
         * Each call builds a new dialog from the current params and shows it at once.
         */
        public final CommonDialog show() {
            CommonDialog create = create();
            create.show();
            return create;
        }

        public final Builder setContentView(View view) {
            this.P.setMView(view);
            this.P.setMViewLayoutResId(0);
            return this;
        }
    }

    public CommonDialog(Context context, int i) {
        super(context, i);
        // The window is read after super so the controller gets the window of this themed dialog.
        Window window = getWindow();
        this.mAlert = new AlertController(this, window);
    }

    /**
     * Delegates to the controller, so lookups reach the content it holds for this dialog.
     */
    public final <T extends View> T getView(int i) {
        return this.mAlert.getView(i);
    }

    public final CommonDialog setOnclickListener(int i, View.OnClickListener onClickListener) {
        this.mAlert.setOnclickListener(i, onClickListener);
        return this;
    }

    public final CommonDialog setText(int i, CharSequence charSequence) {
        this.mAlert.setText(i, charSequence);
        return this;
    }
}
