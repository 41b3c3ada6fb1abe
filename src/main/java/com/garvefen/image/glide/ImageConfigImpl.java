/*
 * An immutable set of image-request options, made through Builder. Each Builder setter stores one
 * value and returns the builder for chaining, and build copies every field into a new
 * ImageConfigImpl. Fields left unset keep Java's defaults: null for url and imageView, 0 for the
 * ints and false for the flags. The getters only read; the loading strategy that receives the
 * config acts on the values.
 */
package com.garvefen.image.glide;

import android.widget.ImageView;

/**
 * What to load into which view, and how (cache strategy is one of CacheStrategy).
 */
public final class ImageConfigImpl {
    private final String url;
    private final ImageView imageView;
    /**
     * Resource ids for the placeholder, error and fallback images, each left at 0 when the builder
     * never sets it.
     */
    private final int placeholder;
    private final int errorPic;
    private final int fallback;
    /**
     * Corner radius as a plain int, 0 when unset; nothing in this class relates it to isCircle.
     */
    private final int imageRadius;
    private final int cacheStrategy;
    /**
     * width and height stay 0 unless the builder sets them.
     */
    private final int width;
    private final int height;
    private final boolean isCircle;
    private final boolean isCenterCrop;
    private final boolean isCrossFade;
    /**
     * These two flags, like the others, are carried as given; the strategy reads them.
     */
    private final boolean isClearMemory;
    private final boolean isClearDiskCache;

    /**
     * Copies each builder field once, so changing or reusing the builder after build leaves this
     * config as it was.
     */
    private ImageConfigImpl(Builder b) {
        url = b.url;
        imageView = b.imageView;
        placeholder = b.placeholder;
        errorPic = b.errorPic;
        fallback = b.fallback;
        imageRadius = b.imageRadius;
        cacheStrategy = b.cacheStrategy;
        width = b.width;
        height = b.height;
        isCircle = b.isCircle;
        isCenterCrop = b.isCenterCrop;
        isCrossFade = b.isCrossFade;
        isClearMemory = b.isClearMemory;
        isClearDiskCache = b.isClearDiskCache;
    }

    /**
     * Each call returns a fresh builder with every field at its default.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() { return url; }
    public ImageView getImageView() { return imageView; }
    public int getPlaceholder() { return placeholder; }
    public int getErrorPic() { return errorPic; }
    public int getFallback() { return fallback; }
    public int getImageRadius() { return imageRadius; }
    public int getCacheStrategy() { return cacheStrategy; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isCircle() { return isCircle; }
    public boolean isCenterCrop() { return isCenterCrop; }
    public boolean isCrossFade() { return isCrossFade; }
    public boolean isClearMemory() { return isClearMemory; }
    public boolean isClearDiskCache() { return isClearDiskCache; }

    /**
     * A mutable, unsynchronized builder; use it from one thread. Each build gives a separate
     * config holding the values set at that moment.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private int fallback;
        private int imageRadius;
        private int cacheStrategy;
        private int width;
        private int height;
        private boolean isCircle;
        private boolean isCenterCrop;
        private boolean isCrossFade;
        private boolean isClearMemory;
        private boolean isClearDiskCache;

        public Builder url(String url) { this.url = url; return this; }
        public Builder imageView(ImageView imageView) { this.imageView = imageView; return this; }
        public Builder placeholder(int placeholder) { this.placeholder = placeholder; return this; }
        public Builder errorPic(int errorPic) { this.errorPic = errorPic; return this; }
        public Builder fallback(int fallback) { this.fallback = fallback; return this; }
        public Builder imageRadius(int imageRadius) { this.imageRadius = imageRadius; return this; }
        public Builder cacheStrategy(int cacheStrategy) { this.cacheStrategy = cacheStrategy; return this; }
        public Builder width(int width) { this.width = width; return this; }
        public Builder height(int height) { this.height = height; return this; }
        public Builder isCircle(boolean isCircle) { this.isCircle = isCircle; return this; }
        public Builder isCenterCrop(boolean isCenterCrop) { this.isCenterCrop = isCenterCrop; return this; }
        public Builder isCrossFade(boolean isCrossFade) { this.isCrossFade = isCrossFade; return this; }
        public Builder isClearMemory(boolean isClearMemory) { this.isClearMemory = isClearMemory; return this; }
        public Builder isClearDiskCache(boolean isClearDiskCache) { this.isClearDiskCache = isClearDiskCache; return this; }

        /**
         * No field is required, so build succeeds even with no url or view set.
         */
        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
