package com.garvefen.base.util;

import top.zibin.luban.CompressionPredicate;


// Skips compression for empty paths and GIF images.
public final class GifSkipFilter implements CompressionPredicate {
    public static final GifSkipFilter INSTANCE = new GifSkipFilter();

    @Override
    public final boolean apply(String path) {
        // Null and empty paths return false before the ".gif" check runs.
        return !(path == null || path.length() == 0 || path.endsWith(".gif"));
    }
}
