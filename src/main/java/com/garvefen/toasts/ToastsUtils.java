package com.garvefen.toasts;

import android.content.Context;
import android.graphics.drawable.Drawable;

import q0.g.b.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * ToastsUtils 工具类
 * Color
 */
public final class ToastsUtils {
    /**
     * The single shared instance. The private constructor below means no other instance is
     * created.
     */
    public static final ToastsUtils INSTANCE = new ToastsUtils();

    private ToastsUtils() {
    }

    /**
     * Resolves a colour resource id against the caller's context.
     */
    public static final int getColor(Context context, int resId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return a.d.a(context, resId);
    }

    /**
     * Resolves a drawable resource id against the caller's context.
     */
    public static final Drawable getDrawable(Context context, int resId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return q0.b.b.a.a.a(context, resId);
    }
}
