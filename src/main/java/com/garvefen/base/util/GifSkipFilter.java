package com.garvefen.base.util;

import f1.a.a.a;

import kotlin.text.StringsKt__IndentKt;

// Skips compression for empty paths and GIF images.
public final class GifSkipFilter implements a {
    public static final GifSkipFilter INSTANCE = new GifSkipFilter();

    @Override
    public final boolean a(String path) {
        // Null and empty paths return true before the ".gif" check runs.
        return path == null || path.length() == 0 || StringsKt__IndentKt.d(path, ".gif", false, 2);
    }
}
