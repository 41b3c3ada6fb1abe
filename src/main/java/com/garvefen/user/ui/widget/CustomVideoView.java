/*
 * Provides a VideoView whose measured size follows the parent's measure specs rather than the
 * video's own dimensions. It has the standard view constructors, with a mask-based constructor
 * that fills in omitted arguments.
 */
package com.garvefen.user.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomVideoView extends VideoView {
    /**
     * Mask bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0. For
     * example, the one-argument constructor passes 6, clearing both.
     */
    public CustomVideoView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CustomVideoView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CustomVideoView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CustomVideoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Fill whatever space the parent offers instead of keeping the video's aspect ratio.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize returns the spec's size for EXACTLY and AT_MOST, and the given 0 for
        // UNSPECIFIED. This overwrites whatever super.onMeasure just set.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
    }
}
