package com.garvefen.image;

import android.content.Context;

/**
 * How images are loaded into and cleared from views, for one kind of configuration.
 */
public interface BaseImageLoaderStrategy<T> {
    void loadImage(Context context, T config);

    void clear(Context context, T config);
}
