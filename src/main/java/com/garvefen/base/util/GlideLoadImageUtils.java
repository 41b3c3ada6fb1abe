/*
 * Loads images into ImageViews with Glide using crop and rounded-corner transforms, and downloads
 * an image as a bitmap to save it as a JPEG. downLoadImage starts a bitmap request whose
 * DownloadTarget either toasts on failure or passes the bitmap to saveImage. saveImage writes it
 * under a folder in the public Pictures directory, broadcasts a media scan so gallery apps list
 * it, and toasts the outcome. Every method is reached through the single INSTANCE.
 */
package com.garvefen.base.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.random.Random;

public final class GlideLoadImageUtils {
    public static final GlideLoadImageUtils INSTANCE = new GlideLoadImageUtils();

    /**
     * Receives the decoded bitmap of a download; the context is kept for the toasts and the save.
     */
    static final class DownloadTarget extends SimpleTarget<Bitmap> {
        private final Context context;

        DownloadTarget(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void onLoadFailed(Drawable drawable) {
            super.onLoadFailed(drawable);
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            GlideLoadImageUtils.INSTANCE.saveImage(bitmap, context);
        }
    }

    private GlideLoadImageUtils() {
    }

    private final void galleryAddPic(String str, Context context) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(str)));
        context.sendBroadcast(intent);
    }

    public final void LoadCircleImage(ImageView imageView, String str) {
        // A null view leaves nothing to load into and returns quietly; an empty or null url loads
        // a fixed default avatar instead.
        Context context = imageView != null ? imageView.getContext() : null;
        if (imageView != null && context != null) {
            RequestManager with = Glide.with(imageView);
            if (!TextUtils.isEmpty(str)) {
                with.load(str).circleCrop().into(imageView);
            } else {
                with.load("http://api.app.example/static/head_noraml.png").circleCrop().into(imageView);
            }
        }
    }

    public final void LoadNetCenterCropAllCornorImage(ImageView imageView, String str, float f) {
        RequestBuilder<Drawable> load = Glide.with(imageView).load(str);
        // CenterCrop runs before rounding, so the corners are cut on the cropped image; f goes
        // through ScreenUtils.dip2px before it is used as the radius.
        load.dontAnimate().transform(new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dip2px(f), 0, RoundedCornersTransformation.CornerType.ALL)).into(imageView);
    }

    public final void LoadNetCenterCropTopCornorImage(ImageView imageView, String str, float f) {
        RequestBuilder<Drawable> load = Glide.with(imageView).load(str);
        load.dontAnimate().transform(new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dip2px(f), 0, RoundedCornersTransformation.CornerType.TOP)).into(imageView);
    }

    public final void LoadNetCornorImage(ImageView imageView, String str, int i) {
        RequestBuilder<Drawable> load = Glide.with(imageView).load(str);
        // Unlike the other corner loaders, i is used as the radius as given, with no dip2px
        // conversion and no crop.
        load.dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(i, 0, RoundedCornersTransformation.CornerType.ALL))).into(imageView);
    }

    public final void LoadNetLeftCornorImage(ImageView imageView, String str, float f) {
        RequestBuilder<Drawable> load = Glide.with(imageView).load(str);
        load.dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(f), 0, RoundedCornersTransformation.CornerType.LEFT))).into(imageView);
    }

    /**
     * Same as the String overload below, but loads an in-memory Bitmap.
     */
    public final void LoadNetRightCornorImage(ImageView imageView, Bitmap bitmap, float f) {
        RequestBuilder<Drawable> load = Glide.with(imageView).load(bitmap);
        load.dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(f), 0, RoundedCornersTransformation.CornerType.RIGHT))).into(imageView);
    }

    public final void LoadNetRightCornorImage(ImageView imageView, String str, float f) {
        RequestBuilder<Drawable> load = Glide.with(imageView).load(str);
        load.dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(f), 0, RoundedCornersTransformation.CornerType.RIGHT))).into(imageView);
    }

    public final void LoadNetTopCornorImage(ImageView imageView, String str, float f) {
        RequestBuilder<Drawable> load = Glide.with(imageView).load(str);
        load.dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(f), 0, RoundedCornersTransformation.CornerType.TOP))).into(imageView);
    }

    public final void LoadNetWorkImage(ImageView imageView, String str) {
        RequestBuilder<Drawable> load = Glide.with(imageView).load(str);
        load.into(imageView);
    }

    public final void LoadNetWorkImage(ImageView imageView, Drawable drawable, String str) {
        // The drawable is shown while the request runs.
        Glide.with(imageView).load(str).placeholder(drawable).into(imageView);
    }

    public final void LoadResourceImage(ImageView imageView, int i) {
        // The resource id is boxed so Glide loads it as a drawable resource rather than as a
        // string.
        Glide.with(imageView).load(Integer.valueOf(i)).into(imageView);
    }

    public final void LoadVideoCornorImage(ImageView imageView, String str) {
        RequestManager with = Glide.with(imageView);
        // The radius is a fixed 20 pixels, not converted from dp.
        with.load(str).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))).into(imageView);
    }

    final void saveImage(Bitmap bitmap, Context context) {
        try {
            // The name joins the current milliseconds and one random digit from 0 to 9; for
            // example, millis 1234 and digit 7 give JPEG_down12347.jpg. The digit lowers the
            // chance of two saves in the same millisecond sharing a name.
            String fileName = "JPEG_down" + System.currentTimeMillis() + Random.Default.nextInt(10) + ".jpg";
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            StringBuilder sb = new StringBuilder();
            sb.append(externalStoragePublicDirectory.toString());
            sb.append(File.separator);
            sb.append("test");
            File file = new File(sb.toString());
            // If the folder is missing and cannot be created, nothing is written and no toast
            // appears.
            if (file.exists() || file.mkdirs()) {
                File file2 = new File(file, fileName);
                String absolutePath = file2.getAbsolutePath();
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                // The absolute path is turned into a file URI in galleryAddPic so the scanner
                // indexes exactly the new image.
                galleryAddPic(absolutePath, context);
                Toast.makeText(context, "图片保存成功!", Toast.LENGTH_LONG).show();
            }
        } catch (IOException e) {
            // The IOException is reported as a failed download.
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    public final void downLoadImage(String str, Context context) {
        RequestManager with = Glide.with(context);
        // asBitmap makes the target receive a decoded Bitmap rather than a Drawable, which
        // saveImage needs for compress.
        with.asBitmap().load(str).into(new DownloadTarget(context));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
