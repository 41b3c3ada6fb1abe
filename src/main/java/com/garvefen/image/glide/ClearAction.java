/*
 * RxJava Action that empties one Glide cache for the Context held in context: mode 1 clears memory
 * and mode 0 clears disk. A non-Context value makes the cast throw ClassCastException.
 */
package com.garvefen.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Action;

public final class ClearAction implements Action {
    public final int mode;
    public final Object context;
    public final Object impl;

    public ClearAction(int mode, Object context, Object impl) {
        this.mode = mode;
        this.context = context;
        this.impl = impl;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 1:
                Glide.get((Context) this.context).clearMemory();
                return;
            case 0:
                Glide.get((Context) this.context).clearDiskCache();
                return;
            default:
                // Any other mode throws NullPointerException, as throw null does in Java.
                throw null;
        }
    }
}
