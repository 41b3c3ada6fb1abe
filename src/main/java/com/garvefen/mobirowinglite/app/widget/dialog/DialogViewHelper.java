/*
 * Holds a dialog's content view, either inflated from a layout or supplied directly, and finds
 * child views by id to set text, click listeners and visibility. Found views are cached in a
 * SparseArray of weak references, so repeated lookups skip findViewById while the cache never
 * keeps a view alive by itself.
 */
package com.garvefen.mobirowinglite.app.widget.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class DialogViewHelper {
    private View contentView;
    /**
     * Maps a view id to a weak reference. A missing or cleared entry just triggers a fresh
     * findViewById.
     */
    private final SparseArray<WeakReference<View>> mViews = new SparseArray<>();

    public DialogViewHelper() {
    }

    public DialogViewHelper(Context context, int layoutResId) {
        this();
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent, so the root's own layout width and height attributes are not
        // applied. The dialog's window size comes from AlertController instead.
        this.contentView = LayoutInflater.from(context).inflate(layoutResId, (ViewGroup) null);
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final void setContentView(View view) {
        // Replacing the content view does not clear mViews, so ids cached earlier can still
        // resolve to views of the previous content while those views stay reachable.
        this.contentView = view;
    }

    public final void setText(int viewId, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // The cast assumes the id names a TextView; any other view type throws ClassCastException.
        // An id that is not found is skipped.
        TextView textView = (TextView) getView(viewId);
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    public final void setOnclickListener(int viewId, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    // Looks the view up in the weak cache first, then in the content view.
    public final <T extends View> T getView(int viewId) {
        WeakReference<View> weakReference = this.mViews.get(viewId);
        View view = weakReference == null ? null : weakReference.get();
        if (view == null) {
            View contentView = this.contentView;
            // A content view must be set before any lookup that misses the cache; otherwise this
            // check throws.
            Intrinsics.checkNotNull(contentView);
            view = contentView.findViewById(viewId);
            if (view != null) {
                // Only views that were found get cached, so a missing id is searched again on
                // every call.
                this.mViews.put(viewId, new WeakReference<>(view));
            }
        }
        return (T) view;
    }

    public final void setGone(int viewId, int visibility) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
