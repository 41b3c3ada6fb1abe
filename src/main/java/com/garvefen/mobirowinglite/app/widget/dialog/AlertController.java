/*
 * Configures a CommonDialog from a builder-style set of parameters. AlertParams collects the
 * content (a layout id or a ready view), plus texts, click listeners and visibilities keyed by
 * view id, plus the window's gravity, animation and size. apply then creates a DialogViewHelper,
 * puts its content view into the dialog and gives the helper to the controller. Next it replays
 * each keyed setting through the helper and writes the window attributes. The controller's
 * setText, setOnclickListener, getView and setGone all delegate to that helper, so apply or
 * setViewHelper must run before any of them.
 */
package com.garvefen.mobirowinglite.app.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garvefen.base.ui.dialog.CommonDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AlertController {
    private final CommonDialog dialog;
    /**
     * Set only through setViewHelper, normally from AlertParams.apply. Until then it is null, and
     * every method that delegates to it throws an uninitialized-property exception.
     */
    private DialogViewHelper mViewHelper;
    /**
     * The window that apply sizes, positions and animates, fixed when the controller is built.
     */
    private final Window window;

    public static final class AlertParams {
        /**
         * A value of 0 means no custom animation; apply calls setWindowAnimations only when this
         * is nonzero.
         */
        private int mAnimations;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnKeyListener mOnKeyListener;
        private View mView;
        /**
         * Layout resource that apply inflates when it is nonzero. If mView is also set, mView
         * becomes the content instead.
         */
        private int mViewLayoutResId;
        private Context mContext;
        private int mThemeResId;
        private boolean mCancelable;
        private boolean mCancelableOnTouchOutside;
        /**
         * Keyed by view id. apply calls setText on the matching view for each entry; ids that are
         * not in the content view are skipped without error.
         */
        private SparseArray<CharSequence> mTextArray;
        /**
         * Keyed by view id, so each id holds one listener and a later put for the same id replaces
         * the earlier one.
         */
        private SparseArray<View.OnClickListener> mClickArray;
        @SuppressLint({"UseSparseArrays"})
        private SparseArray<Integer> mVisibility;
        /**
         * Written to the window's layout width in apply. The constructor default of -2 is
         * WRAP_CONTENT, so the window sizes to its content.
         */
        private int mWidth;
        /**
         * Passed to Window.setGravity. The constructor default of 17 is Gravity.CENTER.
         */
        private int mGravity;
        private int mHeight;

        public final Context getMContext() {
            return this.mContext;
        }

        public final void setMContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            this.mContext = context;
        }

        public final int getMThemeResId() {
            return this.mThemeResId;
        }

        public final void setMThemeResId(int themeResId) {
            this.mThemeResId = themeResId;
        }

        public final boolean getMCancelable() {
            return this.mCancelable;
        }

        public final void setMCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
        }

        public final boolean getMCancelableOnTouchOutside() {
            return this.mCancelableOnTouchOutside;
        }

        public final void setMCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.mCancelableOnTouchOutside = cancelableOnTouchOutside;
        }

        public final DialogInterface.OnCancelListener getMOnCancelListener() {
            return this.mOnCancelListener;
        }

        public final void setMOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
        }

        public final DialogInterface.OnDismissListener getMOnDismissListener() {
            return this.mOnDismissListener;
        }

        public final void setMOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
        }

        public final DialogInterface.OnKeyListener getMOnKeyListener() {
            return this.mOnKeyListener;
        }

        public final void setMOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.mOnKeyListener = onKeyListener;
        }

        public final int getMAnimations() {
            return this.mAnimations;
        }

        public final void setMAnimations(int animations) {
            this.mAnimations = animations;
        }

        public final int getMGravity() {
            return this.mGravity;
        }

        public final void setMGravity(int gravity) {
            this.mGravity = gravity;
        }

        public final int getMWidth() {
            return this.mWidth;
        }

        public final void setMWidth(int width) {
            this.mWidth = width;
        }

        public final int getMHeight() {
            return this.mHeight;
        }

        public final void setMHeight(int height) {
            this.mHeight = height;
        }

        public final SparseArray<CharSequence> getMTextArray() {
            return this.mTextArray;
        }

        public final void setMTextArray(SparseArray<CharSequence> sparseArray) {
            Intrinsics.checkNotNullParameter(sparseArray, "<set-?>");
            this.mTextArray = sparseArray;
        }

        public final SparseArray<View.OnClickListener> getMClickArray() {
            return this.mClickArray;
        }

        public final void setMClickArray(SparseArray<View.OnClickListener> sparseArray) {
            Intrinsics.checkNotNullParameter(sparseArray, "<set-?>");
            this.mClickArray = sparseArray;
        }

        public final SparseArray<Integer> getMVisibility() {
            return this.mVisibility;
        }

        public final void setMVisibility(SparseArray<Integer> sparseArray) {
            Intrinsics.checkNotNullParameter(sparseArray, "<set-?>");
            this.mVisibility = sparseArray;
        }

        public final int getMViewLayoutResId() {
            return this.mViewLayoutResId;
        }

        public final void setMViewLayoutResId(int viewLayoutResId) {
            this.mViewLayoutResId = viewLayoutResId;
        }

        public final View getMView() {
            return this.mView;
        }

        public final void setMView(View view) {
            this.mView = view;
        }

        /**
         * Defaults: cancelable by the back key and by touching outside, empty keyed arrays, and a
         * window that wraps its content in both directions and is centred.
         */
        public AlertParams(Context context, int themeResId) {
            Intrinsics.checkNotNullParameter(context, "mContext");
            this.mContext = context;
            this.mThemeResId = themeResId;
            this.mCancelable = true;
            this.mCancelableOnTouchOutside = true;
            this.mTextArray = new SparseArray<>();
            this.mClickArray = new SparseArray<>();
            this.mVisibility = new SparseArray<>();
            this.mWidth = -2;
            this.mGravity = 17;
            this.mHeight = -2;
        }

        /**
         * Reads the parameters as they stand at the moment of the call. Later changes to this
         * object reach the dialog only if apply runs again. The call needs either a nonzero layout
         * id or a non-null mView.
         */
        public final void apply(AlertController alertController) {
            Intrinsics.checkNotNullParameter(alertController, "mAlert");
            DialogViewHelper dialogViewHelper = null;
            // A layout id of 0 means no layout, so only a nonzero id is inflated.
            if (this.mViewLayoutResId != 0) {
                dialogViewHelper = new DialogViewHelper(this.mContext, this.mViewLayoutResId);
            }
            // A directly supplied view takes precedence over the layout resource.
            if (this.mView != null) {
                dialogViewHelper = new DialogViewHelper();
                dialogViewHelper.setContentView(this.mView);
            }
            // Neither a view nor a layout id was given, so there is no content to show and the
            // dialog cannot be set up.
            if (dialogViewHelper == null) {
                throw new IllegalArgumentException("请设置布局setContentView()");
            }
            View contentView = dialogViewHelper.getContentView();
            // Both branches leave a content view: inflation returns the inflated root, and the
            // mView branch sets a view already known to be non-null.
            Intrinsics.checkNotNull(contentView);
            alertController.getDialog().setContentView(contentView);
            // The helper has to be installed before the loops below, because setText,
            // setOnclickListener and setGone on the controller throw while it is missing.
            alertController.setViewHelper(dialogViewHelper);
            // SparseArray keeps its keys sorted, so texts are applied in ascending view-id order
            // rather than the order they were added.
            int textCount = this.mTextArray.size();
            for (int i = 0; i < textCount; i++) {
                int keyAt = this.mTextArray.keyAt(i);
                CharSequence valueAt = this.mTextArray.valueAt(i);
                Intrinsics.checkNotNullExpressionValue(valueAt, "mTextArray.valueAt(i)");
                alertController.setText(keyAt, valueAt);
            }
            int clickCount = this.mClickArray.size();
            for (int i = 0; i < clickCount; i++) {
                int keyAt = this.mClickArray.keyAt(i);
                View.OnClickListener valueAt = this.mClickArray.valueAt(i);
                Intrinsics.checkNotNullExpressionValue(valueAt, "mClickArray.valueAt(i)");
                alertController.setOnclickListener(keyAt, valueAt);
            }
            // Visibility runs after texts and listeners. A view hidden here still has its text and
            // listener set, and can be shown again later.
            int visibilityCount = this.mVisibility.size();
            for (int i = 0; i < visibilityCount; i++) {
                int keyAt = this.mVisibility.keyAt(i);
                Integer valueAt = this.mVisibility.valueAt(i);
                Intrinsics.checkNotNullExpressionValue(valueAt, "mVisibility.valueAt(i)");
                // The boxed Integer is unboxed to the int visibility constant that setGone hands
                // to View.setVisibility.
                alertController.setGone(keyAt, ((Number) valueAt).intValue());
            }
            // Window settings come last and act on the window given to the controller's
            // constructor, not on one looked up from the dialog.
            Window window = alertController.getWindow();
            window.setGravity(this.mGravity);
            int animations = this.mAnimations;
            if (animations != 0) {
                window.setWindowAnimations(animations);
            }
            // Changes to this attributes object take effect only once it is written back with
            // setAttributes below.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = this.mWidth;
            attributes.height = this.mHeight;
            window.setAttributes(attributes);
        }
    }

    /**
     * Both arguments are required. apply puts the content into the dialog but sets gravity,
     * animation and size on this window.
     */
    public AlertController(CommonDialog commonDialog, Window window) {
        Intrinsics.checkNotNullParameter(commonDialog, "dialog");
        Intrinsics.checkNotNullParameter(window, "window");
        this.dialog = commonDialog;
        this.window = window;
    }

    public final CommonDialog getDialog() {
        return this.dialog;
    }

    public final Window getWindow() {
        return this.window;
    }

    public final void setViewHelper(DialogViewHelper dialogViewHelper) {
        Intrinsics.checkNotNullParameter(dialogViewHelper, "viewHelper");
        this.mViewHelper = dialogViewHelper;
    }

    public final void setText(int viewId, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        DialogViewHelper dialogViewHelper = this.mViewHelper;
        if (dialogViewHelper != null) {
            dialogViewHelper.setText(viewId, charSequence);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewHelper");
            throw null;
        }
    }

    public final void setOnclickListener(int viewId, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        DialogViewHelper dialogViewHelper = this.mViewHelper;
        if (dialogViewHelper != null) {
            dialogViewHelper.setOnclickListener(viewId, onClickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewHelper");
            throw null;
        }
    }

    /**
     * Unchecked cast: the caller's T must match the real view type, or a ClassCastException occurs
     * where the result is used. The method returns null when the id is not in the content view.
     */
    public final <T extends View> T getView(int viewId) {
        DialogViewHelper dialogViewHelper = this.mViewHelper;
        if (dialogViewHelper != null) {
            return (T) dialogViewHelper.getView(viewId);
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewHelper");
        throw null;
    }

    /**
     * Accepts any View visibility value, not only GONE. A missing id is ignored by the helper.
     */
    public final void setGone(int viewId, int visibility) {
        DialogViewHelper dialogViewHelper = this.mViewHelper;
        if (dialogViewHelper != null) {
            dialogViewHelper.setGone(viewId, visibility);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewHelper");
            throw null;
        }
    }
}
