package app.sport.core.feature.widget.avatar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads an avatar into a round image; with a frame, a ring of frameColor shows around it.
 */
fun loadImage(context: Context, url: String?, imageView: ImageView, isShowFrame: Boolean, frameColor: Int) {
    if (isShowFrame) {
        imageView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(frameColor)
        }
        val ring = (imageView.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        imageView.setPadding(ring, ring, ring, ring)
    }
    Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
}
