/*
 * A Glide transformation that crops the image to a circle with CircleCropTransformation, then
 * strokes a ring of frameWidth pixels in frameColor over the edge of that same bitmap. The disk
 * cache key is built from the two frame values, so differently framed results are cached apart.
 */
package sport.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * The circle crop of CircleCropTransformation with a frame of frameWidth pixels in frameColor
 * drawn round its edge.
 */
public final class RoundedCornerTransformation extends BitmapTransformation {
    public final int frameWidth;
    public final int frameColor;

    public RoundedCornerTransformation(int frameWidth, int frameColor) {
        this.frameWidth = frameWidth;
        this.frameColor = frameColor;
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        Bitmap circle = new CircleCropTransformation().transform(bitmapPool, bitmap, i, i2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(frameWidth);
        paint.setColor(frameColor);
        // Centre and radius come from the width alone, which relies on the cropped bitmap being
        // square.
        float half = circle.getWidth() / 2.0f;
        // The radius is pulled in by half the stroke so the ring lies just inside the edge. For
        // example, a 100 px circle with frameWidth 4 is stroked at radius 48, covering 46 to 50.
        new Canvas(circle).drawCircle(half, half, half - frameWidth / 2.0f, paint);
        return circle;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Eight bytes: frameWidth, then frameColor, each as a big-endian int.
        messageDigest.update(ByteBuffer.allocate(8).putInt(frameWidth).putInt(frameColor).array());
    }
}
