/*
 * Adds static helpers that attach a button to any AlertBuilder using the platform's built-in
 * string resources, so the labels follow the device language. Each helper passes the caller's
 * handler to the builder's resource-id button method.
 */
package com.garvefen.user;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Alert builder
 */
public final class AlertBuilderKt {


//-------------------------------构建警报ok按钮-----------------------------------

    /**
     * Set an Ok button
     * 构造警报确定按钮
     */
    public static final void okButton(AlertBuilder<?> $this$okButton, Function1<? super DialogInterface, Unit> handler) {
        Intrinsics.checkNotNullParameter($this$okButton, "$this$okButton");
        Intrinsics.checkNotNullParameter(handler, "handler");
        // android.R.string.ok is a framework string, so no app resource is needed for the label.
        $this$okButton.positiveButton(android.R.string.ok, handler);
    }

    /**
     * Set an Cancel button
     * 构造警报取消按钮
     */
    public static final void cancelButton(AlertBuilder<?> $this$cancelButton, Function1<? super DialogInterface, Unit> handler) {
        Intrinsics.checkNotNullParameter($this$cancelButton, "$this$cancelButton");
        Intrinsics.checkNotNullParameter(handler, "handler");
        // This goes to the negative slot, whereas okButton uses the positive one.
        $this$cancelButton.negativeButton(android.R.string.cancel, handler);
    }
}
