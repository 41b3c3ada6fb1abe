/*
 * Error callback for updatePassword in LoginViewModel, shared through one static instance.
 */
package com.garvefen.user.ui.login;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class UpdatePasswordErrorLogger implements Consumer {
    public static final UpdatePasswordErrorLogger INSTANCE;

    static {
        INSTANCE = new UpdatePasswordErrorLogger();
    }

    @Override  // io.reactivex.functions.Consumer
    public void accept(Object value) {
        // Bridges the raw Consumer signature to the typed overload; a value that is not a
        // Throwable fails this cast.
        this.accept(((Throwable)value));
    }

    public final void accept(Throwable error) {
        // Only logs a fixed message; doOnError hands the error on to the subscriber unchanged.
        Timber.d("doOnError", new Object[0]);
    }
}
