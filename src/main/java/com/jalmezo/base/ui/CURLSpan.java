/*
 * Link span that, when tapped, logs its URL and opens it through ARouter's /app/web route instead
 * of the default URL handling.
 */
package com.jalmezo.base.ui;

import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

public final class CURLSpan extends URLSpan {
    public CURLSpan(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "url");
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Log.e("123", "onClick  url=" + getURL());
        // The URL travels as the "url" string extra.
        ARouter.getInstance().build("/app/web").withString("url", getURL()).navigation(view.getContext());
    }
}
