/*
 * Listener for the Luban compression started by compress2File. It forwards the outcome to the
 * callback: false with no message on error, and true with the output path on success.
 */
package com.garvefen.base.util;

import top.zibin.luban.OnCompressListener;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class ImageUtil$compress2File$2 implements OnCompressListener {
    public final Function2 $cb;
    public final String $filePath;

    public ImageUtil$compress2File$2(Function2 cb, String filePath) {
        this.$cb = cb;
        this.$filePath = filePath;
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        this.$cb.invoke(Boolean.FALSE, null);
    }

    @Override
    public void onSuccess(File file) {
        String absolutePath;
        // When Luban hands back no file, it falls back to the captured path of the uncompressed
        // JPEG.
        if (file == null || (absolutePath = file.getAbsolutePath()) == null) {
            absolutePath = this.$filePath;
        }
        this.$cb.invoke(Boolean.TRUE, absolutePath);
    }

    @Override
    public void onStart() {
    }
}
