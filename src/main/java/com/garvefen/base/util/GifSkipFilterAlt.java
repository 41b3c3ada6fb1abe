package com.garvefen.base.util;

import f1.a.a.a;

import kotlin.text.StringsKt__IndentKt;

// Skips compression for empty paths and GIF images.
public final class GifSkipFilterAlt implements a {
    public static final GifSkipFilterAlt INSTANCE = new GifSkipFilterAlt();

    @Override
    public final boolean a(String path) {
        // The null and empty checks short-circuit first, so the ".gif" test only sees non-empty
        // paths.
        return path == null || path.length() == 0 || StringsKt__IndentKt.d(path, ".gif", false, 2);
    }
}
