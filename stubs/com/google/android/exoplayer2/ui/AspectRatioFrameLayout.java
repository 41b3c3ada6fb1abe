package com.google.android.exoplayer2.ui;

/**
 * Stand-in for ExoPlayer 2's AspectRatioFrameLayout (not served by any registry here): the resize
 * mode that the app's player views use.
 */
public final class AspectRatioFrameLayout {
    /** The video fills the view, cut at the edges to keep its aspect ratio. */
    public static final int RESIZE_MODE_ZOOM = 4;

    private AspectRatioFrameLayout() {
    }
}
