/*
 * Custom View that draws a track in perspective, as a trapezoid rising from the bottom edge toward
 * a horizon line. anchorX and trackWidth set the track's centre and its bottom width as fractions
 * of the view width, horizonY sets the height fraction where the full track ends, and trackScale
 * sets how much the width shrinks there. createTrackPath turns a progress fraction into that
 * shape, and onDraw paints the full track dark with the progress and progress2 parts light on top.
 * The setters only store values; onDraw reads them on the next draw.
 */
package app.sport.controls;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.SizeF;
import android.view.View;

public final class TrackProgressView extends View {
   public final Paint darkPaint;
   public final Paint edgePaint;
   public final Paint lightPaint;
   public final Camera camera;
   public final Matrix matrix;
   public float trackScale;
   public float anchorX;
   public float horizonY;
   public float trackWidth;
   public float progress;
   public float progress2;
   public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> action;

   public TrackProgressView(Context ctx) {
      super(ctx);
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      this.darkPaint = new Paint();
      this.lightPaint = new Paint();
      this.edgePaint = new Paint();
      this.camera = new Camera();
      this.matrix = new Matrix();
      // Defaults: bottom width is half the view, centred; the full track reaches 48% of the height
      // from the top, and its far end is one third as wide.
      this.trackScale = 3.0F;
      this.anchorX = 0.5F;
      this.horizonY = 0.48F;
      this.trackWidth = 0.5F;
      this.progress = 0.2F;
      // Three fixed colours for the full track, the progress fill and the edge paint.
      this.darkPaint.setColor(Color.parseColor("#1F2537"));
      this.lightPaint.setColor(Color.parseColor("#7887AD"));
      this.edgePaint.setColor(Color.parseColor("#101A27"));
      this.edgePaint.setStrokeWidth(2.0F);
   }

   /**
    * Perspective: the x (a fraction of the width) of a point of the bottom edge once it is moved
    * the given fraction of the way toward the horizon, where widths shrink to 1/scale around the
    * centre.
    */
   public static float project(float x, float fraction, float scale) {
      // With fraction 0 the x is unchanged, so the shape starts at the bottom edge; with x 0.25,
      // fraction 1 and scale 3, the result is 0.5 - 0.25 * (1/3) ≈ 0.4167.
      return 0.5F + (x - 0.5F) * (1.0F - fraction + fraction / scale);
   }

   /**
    * Builds a closed quad from the two bottom corners up to the two projected corners. With the
    * defaults and fraction 1, the bottom runs from 0.25W to 0.75W, the top from about 0.417W to
    * 0.583W, and topY is 0.48H; fraction 0 gives a flat path with no area.
    */
   public final Path createTrackPath(float fraction) {
      SizeF size = new SizeF((float)this.getWidth(), (float)this.getHeight());
      Path path = new Path();
      float left = size.getWidth() * (this.anchorX - this.trackWidth / (float)2);
      float right = size.getWidth() * (this.anchorX + this.trackWidth / (float)2);
      float topLeft = size.getWidth() * project(this.anchorX - this.trackWidth / (float)2, fraction, this.trackScale);
      float topRight = size.getWidth() * project(this.anchorX + this.trackWidth / (float)2, fraction, this.trackScale);
      float bottom = size.getHeight();
      float top = size.getHeight();
      // topY moves linearly from the full height at fraction 0 up to horizonY times the height at
      // fraction 1.
      float topY = (1.0F - (1.0F - this.horizonY) * fraction) * top;
      path.moveTo(left, bottom);
      path.lineTo(right, bottom);
      path.lineTo(topRight, topY);
      path.lineTo(topLeft, topY);
      path.close();
      return path;
   }

   /**
    * Uses the same formulas as createTrackPath, but for the centre line; both coordinates are cut
    * down to int pixels by the cast.
    */
   public final Point projectPoint(float fraction) {
      SizeF size = new SizeF((float)this.getWidth(), (float)this.getHeight());
      float x = size.getWidth() * project(this.anchorX, fraction, this.trackScale);
      float y = size.getHeight() * (1.0F - (1.0F - this.horizonY) * fraction);
      return new Point((int)x, (int)y);
   }

   @SuppressWarnings("unchecked")
   public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getAction() {
      kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> action = this.action;
      if (action != null) {
         return (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) action;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("action");
         throw null;
      }
   }

   public final float getAnchorX() {
      return this.anchorX;
   }

   public final Camera getCamera() {
      return this.camera;
   }

   public final float getHorizonY() {
      return this.horizonY;
   }

   public final Matrix getNewMatrix() {
      return this.matrix;
   }

   /**
    * getPaint, getPaint2 and getPaint3 return the dark, light and edge paints.
    */
   public final Paint getPaint() {
      return this.darkPaint;
   }

   public final Paint getPaint2() {
      return this.lightPaint;
   }

   public final Paint getPaint3() {
      return this.edgePaint;
   }

   public final float getProgress() {
      return this.progress;
   }

   public final float getProgress2() {
      return this.progress2;
   }

   public final float getTrackScale() {
      return this.trackScale;
   }

   public final float getTrackWidth() {
      return this.trackWidth;
   }

   @Override
   public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      SizeF size = new SizeF((float)this.getWidth(), (float)this.getHeight());
      Path fullTrackPath = this.createTrackPath(1.0F);
      // The progress shape is drawn after the full track, so it paints over it; drawing them in
      // the other order would hide the progress.
      Path progressPath = this.createTrackPath(this.progress);
      canvas.drawPath(fullTrackPath, this.darkPaint);
      canvas.drawPath(progressPath, this.lightPaint);
      // progress2 is drawn only when positive, with the same light paint and from the same bottom
      // edge, so the larger of the two fractions sets how far the light area reaches.
      if (this.progress2 > (float)0) {
         Path progressPath2 = this.createTrackPath(this.progress2);
         canvas.drawPath(progressPath2, this.lightPaint);
      }

   }

   public final void setAction(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> action) {
      Intrinsics.checkNotNullParameter(action, "<set-?>");
      this.action = action;
   }

   public final void setAnchorX(float anchorX) {
      this.anchorX = anchorX;
   }

   public final void setHorizonY(float horizonY) {
      this.horizonY = horizonY;
   }

   public final void setProgress(float progress) {
      this.progress = progress;
   }

   public final void setProgress2(float progress2) {
      this.progress2 = progress2;
   }

   public final void setTrackScale(float trackScale) {
      this.trackScale = trackScale;
   }

   public final void setTrackWidth(float trackWidth) {
      this.trackWidth = trackWidth;
   }
}
