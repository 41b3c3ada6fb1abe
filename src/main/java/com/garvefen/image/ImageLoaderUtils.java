/*
 * Keeps one Glide-backed strategy behind a lazily created singleton and forwards loadImage and
 * clear to it.
 */
package com.garvefen.image;

import android.content.Context;

import com.garvefen.image.glide.GlideImageLoaderStrategy;
import com.garvefen.image.glide.ImageConfigImpl;

/**
 * The app's image loader (Glide), set up once by init at start.
 */
public final class ImageLoaderUtils {
    private static ImageLoaderUtils instance;

    private final BaseImageLoaderStrategy<ImageConfigImpl> strategy;

    private ImageLoaderUtils(BaseImageLoaderStrategy<ImageConfigImpl> strategy) {
        this.strategy = strategy;
    }

    /**
     * Synchronized, and the null check makes repeated calls harmless.
     */
    public static synchronized void init() {
        if (instance == null) {
            instance = new ImageLoaderUtils(new GlideImageLoaderStrategy());
        }
    }

    /**
     * Calls init first, so it returns a ready loader even when init was never called at start.
     */
    public static ImageLoaderUtils getInstance() {
        init();
        return instance;
    }

    public void loadImage(Context context, ImageConfigImpl config) {
        strategy.loadImage(context, config);
    }

    public void clear(Context context, ImageConfigImpl config) {
        strategy.clear(context, config);
    }
}
