/*
 * Loads an image URL into an ImageView with Glide, or cancels such a load, driven by the settings
 * in an ImageConfigImpl. loadImage starts a request for the config's URL and maps its int cache
 * strategy to a DiskCacheStrategy. It adds the cross-fade, crop, rounding, circle, placeholder,
 * error, fallback and size options before into() starts the load. clear cancels the view's request
 * and, when the config asks, empties the disk cache on an IO thread and the memory cache on the
 * main thread through ClearAction.
 */
package com.garvefen.image.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;


import com.garvefen.image.BaseImageLoaderStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {
    /**
     * Returns false for a null Context, or for an Activity that is destroyed or finishing, because
     * Glide rejects loads for a destroyed Activity. Any other Context passes.
     */
    private final boolean isValidContextForGlide(Context context) {
        boolean valid = true;
        if (context == null) {
            return false;
        }
        if ((context instanceof Activity) && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            valid = false;
        }
        return valid;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void clear(Context context, ImageConfigImpl image) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(image, "ImageConfigImpl is required");
        ImageView imageView = image.getImageView();
        // Without an ImageView nothing happens, so the cache flags below are ignored too.
        if (imageView != null) {
            Glide glide = Glide.get(context);
            Intrinsics.checkNotNullExpressionValue(glide, "Glide.get(context)");
            // Cancels any pending request on the view and releases the resource it holds.
            glide.getRequestManagerRetriever().get(context).clear(imageView);
            if (image.isClearDiskCache()) {
                // Glide requires clearDiskCache to run off the main thread, so the work goes to
                // Schedulers.io.
                Completable.fromAction(new ClearAction(0, context, image)).subscribeOn(Schedulers.io()).subscribe();
            }

            if (image.isClearMemory()) {
                // Glide requires clearMemory to run on the main thread. Both subscriptions are
                // fire-and-forget, so clear can return before either cache is emptied.
                Completable.fromAction(new ClearAction(1, context, image)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            }
        }
    }

    @Override
    @SuppressLint({"RestrictedApi", "CheckResult"})
    public void loadImage(Context context, ImageConfigImpl image) {
        // A null context, config or view makes loadImage a silent no-op.
        if (context != null && image != null && image.getImageView() != null) {
            Preconditions.checkNotNull(context, "Context is required");
            Preconditions.checkNotNull(image, "ImageConfigImpl is required");
            Preconditions.checkNotNull(image.getImageView(), "ImageView is required");
            if (this.isValidContextForGlide(context)) {
                RequestManager requests = Glide.with(context);
                Intrinsics.checkNotNullExpressionValue(requests, "Glide.with(context!!)");
                RequestBuilder<Drawable> glideRequest = requests.load(image.getUrl());
                Intrinsics.checkNotNullExpressionValue(glideRequest, "requests.load(config.url)");
                // Maps the CacheStrategy ints: 1 is NONE, 2 is RESOURCE, 3 is DATA and 4 is
                // AUTOMATIC. A value of 0, or any unknown value such as 7, falls back to ALL.
                switch (image.getCacheStrategy()) {
                    case 1:
                        glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                        break;
                    case 2:
                        glideRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        break;
                    case 3:
                        glideRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                        break;
                    case 4:
                        glideRequest.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                        break;
                    case 0:
                    default:
                        glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                }

                if (image.isCrossFade()) {
                    glideRequest.transition(DrawableTransitionOptions.withCrossFade());
                }

                RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.ALL;
                if (image.isCenterCrop()) {
                    // The center crop runs first, then all four corners are rounded with margin 0.
                    // A radius of 0 or less adds no rounding.
                    if (image.getImageRadius() > 0) {
                        glideRequest.transform(new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(image.getImageRadius(), 0, cornerType)});
                    } else {
                        glideRequest.transform(new CenterCrop());
                    }
                } else if (image.getImageRadius() > 0) {
                    glideRequest.transform(new RoundedCornersTransformation(image.getImageRadius(), 0, cornerType));
                }

                // Applied after the shape transforms. A later bitmap transform replaces an earlier
                // one in Glide, so the circle wins over the crop or rounding.
                if (image.isCircle()) {
                    glideRequest.circleCrop();
                }

                // A resource id of 0 means unset for the placeholder, error and fallback images.
                if (image.getPlaceholder() != 0) {
                    glideRequest.placeholder(image.getPlaceholder());
                }

                if (image.getErrorPic() != 0) {
                    glideRequest.error(image.getErrorPic());
                }

                if (image.getFallback() != 0) {
                    glideRequest.fallback(image.getFallback());
                }

                // Both sizes must be set. For example, width 200 with height 0 leaves sizing to
                // the view.
                if (image.getWidth() != 0 && image.getHeight() != 0) {
                    glideRequest.override(image.getWidth(), image.getHeight());
                }

                ImageView imageView = image.getImageView();
                if (imageView != null) {
                    glideRequest.into(imageView);
                }
            }
        }
    }
}
