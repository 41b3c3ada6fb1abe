package com.garvefen.image.glide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Integer disk cache strategies read by GlideImageLoaderStrategy.loadImage. Any value outside 0 to
 * 4 is treated there as ALL.
 */
public interface CacheStrategy {
    /**
     * Automatically try a good default strategy based on the remote data that will be loaded.
     * 自动选择一个最优的缓存策略
     */
    public static final int AUTOMATIC = 4;
    /**
     * Cache all versions of the image that are decoded from the source (including downsampled/transformed versions).
     * 缓存源资源和裁剪转化后的资源
     */
    public static final int ALL = 0;

    /**
     * Writes nothing to the disk cache.
     * 不使用磁盘缓存
     */
    public static final int NONE = 1;

    /**
     * Caches only those images that were actually transformed to be written to disk cache.
     * 仅缓存最终加载的图像
     */
    public static final int RESOURCE = 2;

    /**
     * Caches only the original data, before decoding.
     * 仅缓存原始数据
     */
    public static final int DATA = 3;

    /**
     * The same constants are also reachable through Companion, and both sets must keep identical
     * values.
     */
    public static final Companion COMPANION = Companion.$$INSTANCE;

    /**
     * Source retention means the marker is dropped at compile time, so nothing checks the value at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Strategy {
    }

    /**
     * Mirrors the interface constants one for one.
     */
    public final class Companion {

        /**
         * Automatically try a good default strategy based on the remote data that will be loaded.
         * 自动选择一个最优的缓存策略
         */
        public static final int AUTOMATIC = 4;
        /**
         * Cache all versions of the image that are decoded from the source (including downsampled/transformed versions).
         * 缓存源资源和裁剪转化后的资源
         */
        public static final int ALL = 0;

        /**
         * Writes nothing to the disk cache.
         * 不使用磁盘缓存
         */
        public static final int NONE = 1;

        /**
         * Caches only those images that were actually transformed to be written to disk cache.
         * 仅缓存最终加载的图像
         */
        public static final int RESOURCE = 2;

        /**
         * Caches only the original data, before decoding.
         * 仅缓存原始数据
         */
        public static final int DATA = 3;


        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
