package com.garvefen.base.util;

import top.zibin.luban.CompressionPredicate;


// Skips compression for empty paths and GIF images.
public final class GifSkipFilterAlt implements CompressionPredicate {
    public static final GifSkipFilterAlt INSTANCE = new GifSkipFilterAlt();

    @Override
    public final boolean apply(String path) {
        // The null and empty checks short-circuit first, so the ".gif" test only sees non-empty
        // paths.
        return !(path == null || path.length() == 0 || path.endsWith(".gif"));
    }
}
