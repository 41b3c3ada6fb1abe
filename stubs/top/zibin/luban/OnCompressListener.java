package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban (top.zibin.luban, not served by any registry here): the outcome of an
 * asynchronous compression, delivered on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
