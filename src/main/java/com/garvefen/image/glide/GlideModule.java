/*
 * Configures the app-wide Glide instance, whose generated entry point is named GlideApp.
 * applyOptions sets a disk cache in the app's internal cache folder and enlarges Glide's computed
 * memory cache and bitmap pool by 20%. registerComponents routes GlideUrl loads through OkHttp.
 */
package com.garvefen.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

@com.bumptech.glide.annotation.GlideModule(glideName = "GlideApp")
public final class GlideModule extends AppGlideModule {
    /**
     * 536870912 is 512 × 1024 × 1024, so the disk cache is capped at 512 MiB.
     */
    private final long diskCacheSizeBytes() {
        return 536870912L;
    }

    private final String diskCacheFolderName() {
        return "Glide";
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        Intrinsics.checkExpressionValueIsNotNull(calculator, "calculator");
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        InternalCacheDiskCacheFactory diskCacheFactory = (new InternalCacheDiskCacheFactory(context, this.diskCacheFolderName(), this.diskCacheSizeBytes()));
        // Both sizes are scaled by 1.2 and truncated to int. For example, a computed memory cache
        // of 10,000,000 bytes becomes 12,000,000.
        builder.setDiskCache(diskCacheFactory).setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 1.2))).setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 1.2)));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from loading modules declared in the manifest.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(glide, "glide");
        Intrinsics.checkParameterIsNotNull(registry, "registry");
        // replace drops the default GlideUrl-to-InputStream loaders, so network image fetches go
        // through OkHttp's loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
