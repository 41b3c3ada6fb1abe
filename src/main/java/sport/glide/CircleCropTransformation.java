/*
 * Glide transformation that crops a bitmap to its centred square and paints that square as an
 * anti-aliased circle onto a pooled ARGB_8888 bitmap of the same side. The requested target width
 * and height are ignored.
 */
package sport.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CircleCropTransformation extends BitmapTransformation {
    public static final CircleCropCompanion Companion = new CircleCropCompanion(null);

    public static final class CircleCropCompanion {
        public CircleCropCompanion(DefaultConstructorMarker marker) {
        }
    }

    @Override // com.bumptech.glide.load.resource.bitmap.BitmapTransformation
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        // Side is the shorter edge, e.g. 200 by 100 gives 100, cropped from x 50, y 0, and drawn
        // as a circle of radius 50 centred at 50, 50.
        int width = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - width) / 2, width, width);
        // The pool's get returns a cleared bitmap, so corners outside the circle stay transparent.
        Bitmap bitmap2 = bitmapPool.get(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(createBitmap, tileMode, tileMode));
        paint.setAntiAlias(true);
        float f = (float) width;
        float f2 = 2.0f;
        canvas.drawCircle(f / f2, f / f2, f / f2, paint);
        return bitmap2;
    }

    @Override // com.bumptech.glide.load.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
