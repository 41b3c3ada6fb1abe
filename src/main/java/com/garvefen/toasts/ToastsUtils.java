/*
 * Looks up color and drawable resources by id through a caller-supplied Context, using AndroidX
 * compatibility helpers. Both methods are static and check the context for null before any
 * resource access.
 */
package com.garvefen.toasts;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * ToastsUtils 工具类
 * Color
 */
public final class ToastsUtils {
    public static final ToastsUtils INSTANCE = new ToastsUtils();

    private ToastsUtils() {
    }

    public static final int getColor(Context context, int resId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return ContextCompat.getColor(context, resId);
    }

    public static final Drawable getDrawable(Context context, int resId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // AppCompatResources can load vector drawables on older API levels, unlike a plain
        // Resources lookup.
        return AppCompatResources.getDrawable(context, resId);
    }
}
