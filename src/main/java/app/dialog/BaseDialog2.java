/*
 * DialogFragment base that takes its content from getLayout and sizes and centres its window once
 * the activity exists. It calls setupViews only when the dialog is not being restored; a restored
 * instance is dismissed in onCreate instead. Exceptions from showNow are printed rather than
 * thrown.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog2 extends DialogFragment {
    public void  _$_clearFindViewByIdCache() {
    }

    public abstract Object getLayout();

    public abstract void setupViews();

    /**
     * Unchecked cast to the caller's expected type. Returns null when no dialog exists yet or the
     * id is not found.
     */
    public final <T extends View> T findDialogView(int viewId) {
        Dialog dialog = getDialog();
        return dialog != null ? (T) dialog.findViewById(viewId) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates has lost what its constructor was given, so it closes
        // without setting up its views.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public  void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        Dialog dialog = getDialog();
        // The dialog and its window must exist here; checkNotNull throws NullPointerException
        // otherwise.
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.CENTER);
        // The transparent background and wrap-content size let the inflated layout set the
        // dialog's visible shape and size.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (savedInstanceState == null) setupViews();
    }

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Object layout = this.getLayout();
        View view;
        // getLayout may return a layout resource id, which is inflated here without attaching to
        // container, or a ready View, which is used as is. Anything else throws
        // IllegalArgumentException.
        if (layout instanceof Integer) {
            view = inflater.inflate(((Number) layout).intValue(), container, false);
        } else {
            if (!(layout instanceof View)) {
                throw new IllegalArgumentException("getLayoutResOrView() only return view/LayoutRes");
            }

            view = (View) layout;
        }

        return view;
    }

    @Override
    public void showNow( FragmentManager manager,  String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // When the manager has saved its state, the call is dropped silently, so no transaction
        // runs after state saving.
        if (!manager.isStateSaved()) {
            try {
                // Removing this fragment first, synchronously, lets the same instance be shown
                // again even if it is still attached from an earlier show.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this);
                transaction.commitNowAllowingStateLoss();
                super.showNow(manager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public  void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
