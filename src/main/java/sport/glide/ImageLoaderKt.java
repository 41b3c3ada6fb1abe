/*
 * Glide helpers that load an image URL string into an ImageView with automatic disk caching,
 * cropped either to a circle or to rounded corners.
 */
package sport.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageLoaderKt {
    public static final void loadCircleImage(Context context, String str, ImageView imageView) {
        // Each call builds a new CircleCropTransformation for the request.
        RequestBuilder<Drawable> transform = Glide.with(context).load(str).transform(new CircleCropTransformation());
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        ((RequestBuilder) transform.diskCacheStrategy(diskCacheStrategy)).into(imageView);
    }

    public static final void loadRoundedImage(Context context, String str, ImageView imageView, int i) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(str).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).transform(new RoundedCornerTransformation(1, i))).into(imageView);
    }

    public static final void loadImage(Context context, String str, ImageView imageView, boolean z, int i) {
        // A null context loads nothing.
        if (context != null) {
            // Skip loading into a destroyed activity
            if ((context instanceof Activity) && ((Activity) context).isDestroyed()) {
                return;
            }
            // True picks rounded corners with i passed through; false picks the circle crop and
            // ignores i.
            if (z) {
                loadRoundedImage(context, str, imageView, i);
            } else {
                loadCircleImage(context, str, imageView);
            }
        }
    }
}
