/*
 * Provides app-wide toast helpers and ImageView image-loading shortcuts. On the main thread a
 * toast is shown directly; from any other thread it is posted to the current activity's UI thread.
 * The toast, toastLong and Context.toast helpers share gToast, cancelling the previous toast
 * before showing a new one. The image helpers build an ImageConfigImpl and pass it to
 * ImageLoaderUtils with the view's context.
 */
package com.garvefen.base.ext

import android.content.Context
import android.os.Looper
import android.widget.ImageView
import android.widget.Toast

import com.garvefen.base.R
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.base.util.SharedPreferencesUtil
import com.garvefen.image.ImageLoaderUtils
import com.garvefen.image.glide.ImageConfigImpl

import app.util.ActivityStack

/**
 * Unlike toast, this does not use gToast, so earlier toasts are not cancelled, and null or empty
 * messages are not filtered out.
 */
fun justToast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        Toast.makeText(BaseApplication.instance(), message, duration).show()
    } else if (Thread.currentThread() != Looper.getMainLooper().thread) {
        // Off the main thread, the toast is posted to the current activity; if there is no
        // activity, the message is silently dropped.
        val activity = ActivityStack.currentActivity()
        activity?.runOnUiThread {
            Toast.makeText(BaseApplication.instance(), message, duration).show()
        }
    }
}

fun toastDebug(msg: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    // Intentionally does nothing.
}

fun toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        toastShow(message, duration)
    } else if (Thread.currentThread() != Looper.getMainLooper().thread) {
        val activity = ActivityStack.currentActivity()
        activity?.runOnUiThread {
            toastShow(message, duration)
        }
    }
}

/**
 * Shared by toast and toastLong: it ignores null or empty text and cancels the toast held in
 * gToast before replacing it, so a new message replaces the old one instead of queueing behind it.
 */
private fun toastShow(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    if (message.isNullOrEmpty()) {
        return
    }
    gToast?.cancel()
    gToast = Toast.makeText(BaseApplication.instance(), message, duration)
    gToast?.show()
}

val preferences by lazy { SharedPreferencesUtil() }

/**
 * Holds the latest toast from toastShow or Context.toast so the next call can cancel it.
 */
var gToast: Toast? = null

/**
 * Calls toastShow on the calling thread, without the main-thread hop that toast performs.
 */
fun toastLong(message: CharSequence?, duration: Int = Toast.LENGTH_LONG) {
    if (message.isNullOrEmpty()) {
        return
    }
    toastShow(message, duration)
}

fun ImageView.loadImageUrl(
    any: Any?,
    isCircle: Boolean = false,
    radius: Int = 0,
    centerCrop: Boolean = false,
    placeholder: Int = R.drawable.shape_solid_radius_4_white10_bg
) {
    // The runtime type of any picks the source: a String loads as a URL with the placeholder shown
    // meanwhile. An Int is used as the placeholder resource itself, with no URL. Anything else,
    // including null, shows only the default placeholder, and that branch sets no centerCrop.
    when (any) {
        is String -> {
            // radius is given in dp and converted with the dp extension, so 4 becomes the pixel
            // size of 4dp on this screen.
            ImageLoaderUtils.getInstance().loadImage(
                context,
                ImageConfigImpl.builder()
                    .url(any)
                    .placeholder(placeholder)
                    .imageView(this)
                    .imageRadius(radius.dp)
                    .isCenterCrop(centerCrop)
                    .isCircle(isCircle)
                    .build()
            )
        }

        is Int -> {
            ImageLoaderUtils.getInstance().loadImage(
                context,
                ImageConfigImpl.builder().placeholder(any).imageView(this).imageRadius(radius.dp)
                    .isCenterCrop(centerCrop)
                    .isCircle(isCircle)
                    .build()
            )
        }

        else -> {
            ImageLoaderUtils.getInstance().loadImage(
                context,
                ImageConfigImpl.builder()
                    .placeholder(placeholder)
                    .imageView(this)
                    .imageRadius(radius.dp)
                    .isCircle(isCircle)
                    .build()
            )
        }
    }
}

/**
 * Sets no placeholder, radius or crop; a null url is passed to the builder unchanged.
 */
fun ImageView.loadImageUrl(url: String?, isCircle: Boolean = false) {
    ImageLoaderUtils.getInstance().loadImage(
        context, ImageConfigImpl.builder().url(url).imageView(this).isCircle(isCircle).build()
    )
}

/**
 * Converts radius from dp with ActivityStack.dp2px instead of the dp extension used above.
 */
fun ImageView.loadRadiusImageUrl(url: String?, radius: Int, isCenterCrop: Boolean = false) {
    ImageLoaderUtils.getInstance().loadImage(
        context,
        ImageConfigImpl.builder().url(url).imageRadius(ActivityStack.dp2px(context, radius)).isCenterCrop(isCenterCrop).imageView(this).build()
    )
}

/**
 * Runs on the calling thread and uses the receiver context rather than BaseApplication. It shares
 * gToast with toastShow, so either path cancels the other's toast. The non-null assertion follows
 * from the assignment just above.
 */
fun Context.toast(resId: Int): Toast {
    gToast?.cancel()
    gToast = Toast.makeText(this, resId, Toast.LENGTH_SHORT)
    gToast?.show()
    return gToast!!
}
