/*
 * Draws a rowing gauge inside a square of side circleWidth. The gauge has arcs stroked with a
 * three-color sweep gradient, two tail bitmaps that slide along arcs on either side, and two
 * mirrored scanning-line bitmaps that swing from the center. The constructor reads sizes and
 * colors from the CircularRing styled attributes and derives the radii, rectangles, arc paths and
 * path measures; setCircleWidth rebuilds the same geometry for a new width. onDraw reads two
 * animated values: progress sets how far the growing arcs extend, and alpha sets the paint
 * opacity, the tails' place on their paths and the scanning lines' angle.
 */
package com.jalmezo.sport.ui.widget.rowing;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalmezo.sport.R;

import app.sport.rowing.ArcTailDrawStarter;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ArcTailView extends View {
   
   /**
    * Half of circleWidth, used as both x and y of the ring's center, since every rectangle here is
    * a square around (centerPos, centerPos).
    */
   public int centerPos;
   /**
    * Radius of innerRect and the tail paths: centerPos minus half the stroke, so a stroke on it
    * would reach the square's edge. For example, centerPos 300 and roundWidth 40 give 280.
    */
   public int innerRadius;
   /**
    * 20 dp less than innerRadius; it is the radius of outerRect, on which every arc is stroked, so
    * the arcs lie inside the paths the tails follow.
    */
   public int tailRadius;
   public int circleWidth;
   public final int roundColor;
   /**
    * Stroke width in pixels; both setters cap it at centerPos.
    */
   public float roundWidth;
   public Paint paint;
   /**
    * Drives the two growing arcs at 0.9 degrees of sweep per unit; no range is enforced here.
    */
   public float progress;
   /**
    * Read as a fraction in three places in onDraw: paint opacity, how far along each tail path the
    * tail sits, and the scanning-line angle.
    */
   public float alpha;
   /**
    * Canvas angles in degrees, with 0 at 3 o'clock and positive clockwise. The constructor sets
    * sweepAngle 45 and startAngle -90 (the top), giving tailStartAngle -45 and leftStartAngle
    * -135.
    */
   public int sweepAngle;
   public int startAngle;
   public int tailStartAngle;
   public int leftStartAngle;
   public Bitmap scanningLineBitmap;
   public Bitmap leftTailBitmap;
   public Bitmap rightTailBitmap;
   public SweepGradient sweepGradient;
   public final int[] gradientColors;
   public Matrix leftTailMatrix;
   public Matrix rightTailMatrix;
   /**
    * Scratch arrays that getPosTan fills for one tail at a time; the right tail overwrites the
    * left tail's values only after the left bitmap is drawn.
    */
   public float[] position;
   public float[] tangent;
   public RectF innerRect;
   public RectF outerRect;
   /**
    * Both paths lie on innerRect: innerArcPath runs from -135 back to -225 degrees (upper left
    * down to lower left), and outerArcPath runs from -45 to 45 degrees (upper right down to lower
    * right).
    */
   public Path innerArcPath;
   public Path outerArcPath;
   /**
    * Measure the two tail paths; onDraw asks them for their length and for the position and
    * tangent at a distance along them.
    */
   public PathMeasure innerMeasure;
   public PathMeasure outerMeasure;
   
   /**
    * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by display density and truncated: 20
    * dp at density 2.75 gives 55.
    */
   public final int dpToPx(int dp) {
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      Resources resources = context.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
      float px = TypedValue.applyDimension(1, (float)dp, resources.getDisplayMetrics());
      return (int)px;
   }
   
   public final int getCircleWidth() {
      return this.circleWidth;
   }
   
   /**
    * Draws three layers, all through the same paint: arcs, then tails, then scanning lines. The
    * arcs are skipped when outerRect or paint is null, but the tail and line steps throw through
    * their null checks, so the constructor must have completed.
    */
   @Override
   public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      
      Paint currentPaint = this.paint;
      if(currentPaint != null) {
         // Set on every frame so the latest sweepGradient (setCircleWidth replaces it), roundWidth
         // and alpha take effect.
         currentPaint.setShader(this.sweepGradient);
      }
      
      currentPaint = this.paint;
      if(currentPaint != null) {
         currentPaint.setStrokeWidth(this.roundWidth);
      }
      
      currentPaint = this.paint;
      if(currentPaint != null) {
         // alpha 0.5 gives (int)127.5 = 127.
         currentPaint.setAlpha((int)(this.alpha * (float)255));
      }
      
      // Fixed arcs on both sides of the top, plus arcs that grow with the progress
      if(this.outerRect != null && this.paint != null) {
         RectF arcRect = this.outerRect;
         Intrinsics.checkNotNull(arcRect);
         float arcStart = (float)this.startAngle;
         float arcSweep = (float)this.sweepAngle;
         Paint arcPaint = this.paint;
         Intrinsics.checkNotNull(arcPaint);
         // Fixed arc from -90 degrees clockwise by 45: from the top to the upper right.
         canvas.drawArc(arcRect, arcStart, arcSweep, false, arcPaint);
         arcRect = this.outerRect;
         Intrinsics.checkNotNull(arcRect);
         arcStart = (float)this.tailStartAngle;
         // The growing sweep is 1.8 * progress * 1 / 2 = 0.9 * progress degrees. Progress 50 gives
         // 45, extending the arc from -45 to 0 (3 o'clock); progress 100 gives 90, reaching 45.
         double scale = 1.8D;
         double scaledProgress = (scale * this.progress);
         double factor = 1;
         double divisor = 2;
         arcPaint = this.paint;
         Intrinsics.checkNotNull(arcPaint);
         canvas.drawArc(arcRect, arcStart, (float)(scaledProgress * factor / divisor), false, arcPaint);
         arcRect = this.outerRect;
         Intrinsics.checkNotNull(arcRect);
         arcStart = (float)this.startAngle;
         arcSweep = (float)-this.sweepAngle;
         arcPaint = this.paint;
         Intrinsics.checkNotNull(arcPaint);
         // Mirror of the first arc: from the top, 45 degrees counterclockwise to -135.
         canvas.drawArc(arcRect, arcStart, arcSweep, false, arcPaint);
         arcRect = this.outerRect;
         Intrinsics.checkNotNull(arcRect);
         arcStart = (float)this.leftStartAngle;
         // The negative sweep grows the left arc counterclockwise from -135 by the same 0.9 *
         // progress degrees.
         arcSweep = (float)(-(scale * progress * factor / divisor));
         arcPaint = this.paint;
         Intrinsics.checkNotNull(arcPaint);
         canvas.drawArc(arcRect, arcStart, arcSweep, false, arcPaint);
      }
      
      // Tail bitmaps travel along the arc paths and are rotated to the path tangent
      Matrix leftMatrix = this.leftTailMatrix;
      Intrinsics.checkNotNull(leftMatrix);
      // The matrices are reused on every frame, and postRotate and postTranslate append, so reset
      // clears the previous frame's transform first.
      leftMatrix.reset();
      PathMeasure leftMeasure = this.innerMeasure;
      Intrinsics.checkNotNull(leftMeasure);
      PathMeasure leftLengthMeasure = this.innerMeasure;
      Intrinsics.checkNotNull(leftLengthMeasure);
      // alpha 0 puts the tail at the path start (-135 degrees) and 1 at its end; PathMeasure pins
      // distances outside 0..length to the ends.
      float leftDistance = (float)leftLengthMeasure.getLength() * this.alpha;
      float[] pos = this.position;
      if(pos == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPos");
         throw null;
      } else {
         float[] tan = this.tangent;
         if(tan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTan");
            throw null;
         } else {
            leftMeasure.getPosTan(leftDistance, pos, tan);
            tan = this.tangent;
            if(tan == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mTan");
               throw null;
            } else {
               // atan2 of the tangent gives the direction of travel in radians; 180 * angle / pi
               // below converts it to degrees.
               double angle = Math.atan2((double)tan[1], (double)tan[0]);
               Matrix leftRotateMatrix = this.leftTailMatrix;
               Intrinsics.checkNotNull(leftRotateMatrix);
               Bitmap leftBitmap = this.leftTailBitmap;
               Intrinsics.checkNotNull(leftBitmap);
               float leftWidth = (float)leftBitmap.getWidth();
               leftBitmap = this.leftTailBitmap;
               Intrinsics.checkNotNull(leftBitmap);
               // The rotation is the tangent angle minus 180, about the bitmap's center; a tangent
               // of (0, -1) gives -90 - 180 = -270. Rotating before translating keeps the bitmap
               // turning in place rather than around the canvas origin.
               leftRotateMatrix.postRotate((float)((double)180 * angle / 3.141592653589793) - 180.0F, leftWidth / (float)2, (float)leftBitmap.getHeight() / (float)2);
               Matrix leftTranslateMatrix = this.leftTailMatrix;
               Intrinsics.checkNotNull(leftTranslateMatrix);
               pos = this.position;
               if(pos == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mPos");
                  throw null;
               } else {
                  float posX = pos[0];
                  leftBitmap = this.leftTailBitmap;
                  Intrinsics.checkNotNull(leftBitmap);
                  // The translate centers the bitmap on the path point, using integer division of
                  // the size: point (50, 120) with a 30 x 20 bitmap gives an offset of (35, 110).
                  float leftX = posX - leftBitmap.getWidth() / 2;
                  float[] posForY = this.position;
                  if(posForY == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mPos");
                     throw null;
                  } else {
                     float posY = posForY[1];
                     leftBitmap = this.leftTailBitmap;
                     Intrinsics.checkNotNull(leftBitmap);
                     leftTranslateMatrix.postTranslate(leftX, posY - leftBitmap.getHeight() / 2);
                     leftBitmap = this.leftTailBitmap;
                     Intrinsics.checkNotNull(leftBitmap);
                     Matrix leftDrawMatrix = this.leftTailMatrix;
                     Intrinsics.checkNotNull(leftDrawMatrix);
                     // Drawn through the arc paint, so the bitmap takes the same alpha.
                     canvas.drawBitmap(leftBitmap, leftDrawMatrix, this.paint);
                     Matrix rightMatrix = this.rightTailMatrix;
                     Intrinsics.checkNotNull(rightMatrix);
                     rightMatrix.reset();
                     PathMeasure rightMeasure = this.outerMeasure;
                     Intrinsics.checkNotNull(rightMeasure);
                     PathMeasure rightLengthMeasure = this.outerMeasure;
                     Intrinsics.checkNotNull(rightLengthMeasure);
                     // Same scheme on outerArcPath: alpha 0 places the right tail at -45 degrees
                     // and 1 at 45.
                     float rightDistance = (float)rightLengthMeasure.getLength() * this.alpha;
                     float[] rightPos = this.position;
                     if(rightPos == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPos");
                        throw null;
                     } else {
                        float[] rightTan = this.tangent;
                        if(rightTan == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mTan");
                           throw null;
                        } else {
                           rightMeasure.getPosTan(rightDistance, rightPos, rightTan);
                           rightTan = this.tangent;
                           if(rightTan == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("mTan");
                              throw null;
                           } else {
                              angle = Math.atan2((double)rightTan[1], (double)rightTan[0]);
                              Matrix rightRotateMatrix = this.rightTailMatrix;
                              Intrinsics.checkNotNull(rightRotateMatrix);
                              Bitmap rightBitmap = this.rightTailBitmap;
                              Intrinsics.checkNotNull(rightBitmap);
                              float rightPivotX = (float)rightBitmap.getWidth() / (float)2;
                              rightBitmap = this.rightTailBitmap;
                              Intrinsics.checkNotNull(rightBitmap);
                              // Unlike the left tail, the rotation is the tangent angle itself,
                              // with no 180-degree offset; outerArcPath is walked clockwise.
                              rightRotateMatrix.postRotate((float)((double)180 * angle / 3.141592653589793), rightPivotX, (float)rightBitmap.getHeight() / (float)2);
                              Matrix rightTranslateMatrix = this.rightTailMatrix;
                              Intrinsics.checkNotNull(rightTranslateMatrix);
                              float[] rightPosForX = this.position;
                              if(rightPosForX == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("mPos");
                                 throw null;
                              } else {
                                 posX = rightPosForX[0];
                                 rightBitmap = this.rightTailBitmap;
                                 Intrinsics.checkNotNull(rightBitmap);
                                 float rightX = posX - rightBitmap.getWidth() / 2;
                                 float[] rightPosForY = this.position;
                                 if(rightPosForY == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPos");
                                    throw null;
                                 } else {
                                    posY = rightPosForY[1];
                                    rightBitmap = this.rightTailBitmap;
                                    Intrinsics.checkNotNull(rightBitmap);
                                    rightTranslateMatrix.postTranslate(rightX, posY - rightBitmap.getHeight() / 2);
                                    rightBitmap = this.rightTailBitmap;
                                    Intrinsics.checkNotNull(rightBitmap);
                                    Matrix rightDrawMatrix = this.rightTailMatrix;
                                    Intrinsics.checkNotNull(rightDrawMatrix);
                                    canvas.drawBitmap(rightBitmap, rightDrawMatrix, this.paint);
                                    // Two mirrored scanning lines that swing from the center
                                    float lineAngle = (float)45 * ((float)1 - this.alpha * (float)2);
                                    // A new matrix for each line, so the two transforms never
                                    // combine.
                                    Matrix lineMatrix = new Matrix();
                                    Bitmap lineBitmap = this.scanningLineBitmap;
                                    Intrinsics.checkNotNull(lineBitmap);
                                    float lineWidth = (float)lineBitmap.getWidth();
                                    lineBitmap = this.scanningLineBitmap;
                                    Intrinsics.checkNotNull(lineBitmap);
                                    // The pivot is the bitmap's bottom-right corner. After the
                                    // translate below it sits at (centerX, centerY + height), with
                                    // the bitmap extending left from the center.
                                    lineMatrix.postRotate(lineAngle, lineWidth, (float)lineBitmap.getHeight());
                                    RectF centerRect = this.outerRect;
                                    Intrinsics.checkNotNull(centerRect);
                                    float centerX = centerRect.centerX();
                                    lineBitmap = this.scanningLineBitmap;
                                    Intrinsics.checkNotNull(lineBitmap);
                                    float lineLeft = centerX - (float)lineBitmap.getWidth();
                                    centerRect = this.outerRect;
                                    Intrinsics.checkNotNull(centerRect);
                                    float centerY = centerRect.centerY();
                                    lineMatrix.postTranslate(lineLeft, centerY);
                                    lineBitmap = this.scanningLineBitmap;
                                    Intrinsics.checkNotNull(lineBitmap);
                                    canvas.drawBitmap(lineBitmap, lineMatrix, this.paint);
                                    lineMatrix = new Matrix();
                                    lineBitmap = this.scanningLineBitmap;
                                    Intrinsics.checkNotNull(lineBitmap);
                                    lineWidth = (float)lineBitmap.getWidth();
                                    lineBitmap = this.scanningLineBitmap;
                                    Intrinsics.checkNotNull(lineBitmap);
                                    // Second line: it is first flipped 180 degrees about its
                                    // center so it points the other way. It is then swung by
                                    // -lineAngle about the flipped bitmap's bottom-left corner,
                                    // and that corner is translated to (centerX, centerY +
                                    // height), mirroring the first line.
                                    lineMatrix.postRotate((float)180, lineWidth / (float)2, (float)lineBitmap.getHeight() / (float)2);
                                    lineBitmap = this.scanningLineBitmap;
                                    Intrinsics.checkNotNull(lineBitmap);
                                    lineMatrix.postRotate(-lineAngle, 0.0F, (float)lineBitmap.getHeight());
                                    centerRect = this.outerRect;
                                    Intrinsics.checkNotNull(centerRect);
                                    centerX = centerRect.centerX();
                                    centerRect = this.outerRect;
                                    Intrinsics.checkNotNull(centerRect);
                                    lineMatrix.postTranslate(centerX, centerRect.centerY());
                                    lineBitmap = this.scanningLineBitmap;
                                    Intrinsics.checkNotNull(lineBitmap);
                                    canvas.drawBitmap(lineBitmap, lineMatrix, this.paint);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
   
   /**
    * A synchronized write plus postInvalidate, which schedules a redraw even when called from a
    * worker thread; onDraw reads progress without taking the lock.
    */
   public final synchronized void setProgress(float progress) {
      this.progress = progress;
      this.postInvalidate();
   }
   
   /**
    * Rebuilds all size-dependent geometry for a new width. setRoundWidth must run first to refresh
    * innerRadius and innerRect, because tailRadius and both arc paths are built from them.
    * Example: width 600, roundWidth 40 and density 3 give centerPos 300, innerRadius 280,
    * tailRadius 220 and outerRect (80, 80, 520, 520).
    */
   public final void setCircleWidth(int circleWidth) {
      this.circleWidth = circleWidth;
      this.centerPos = this.circleWidth / 2;
      // Capping here and again in setRoundWidth keeps innerRadius at or above centerPos / 2.
      if(this.roundWidth > (float)this.centerPos) {
         this.roundWidth = (float)this.centerPos;
      }
      
      this.setRoundWidth(this.roundWidth);
      this.tailRadius = this.innerRadius - this.dpToPx(20);
      Intrinsics.checkNotNull(this.outerRect);
      this.outerRect.set((float)this.centerPos - (float)this.tailRadius, (float)this.centerPos - (float)this.tailRadius, (float)this.centerPos + (float)this.tailRadius, (float)this.centerPos + (float)this.tailRadius);
      Intrinsics.checkNotNull(this.innerArcPath);
      // The paths are reset first because addArc appends; otherwise each call would add another
      // arc and lengthen the measured path.
      this.innerArcPath.reset();
      this.innerArcPath.addArc(this.innerRect, (float)this.leftStartAngle, -90.0F);
      Intrinsics.checkNotNull(this.outerArcPath);
      this.outerArcPath.reset();
      this.outerArcPath.addArc(this.innerRect, (float)this.tailStartAngle, 90.0F);
      Intrinsics.checkNotNull(this.innerMeasure);
      // setPath must be called again after a path changes; forceClosed false measures only the
      // open arc.
      this.innerMeasure.setPath(this.innerArcPath, false);
      Intrinsics.checkNotNull(this.outerMeasure);
      this.outerMeasure.setPath(this.outerArcPath, false);
      // The line length is tailRadius plus half the stroke (220 + 20 = 240 in the example), with
      // the current height kept. Non-positive lengths skip the rescale, which createScaledBitmap
      // would reject.
      int lineLength = (int)((float)this.tailRadius + this.roundWidth / (float)2);
      if(this.scanningLineBitmap != null && lineLength > 0) {
         this.scanningLineBitmap = Bitmap.createScaledBitmap(this.scanningLineBitmap, lineLength, this.scanningLineBitmap.getHeight(), true);
      }
      int width = this.circleWidth;
      // The gradient centers on the middle of the circleWidth square (integer division). It is
      // rotated by the same -90 the constructor takes from startAngle, so the colors start at the
      // top.
      this.sweepGradient = new SweepGradient((float)(width / 2), (float)(width / 2), this.gradientColors, (float[])null);
      Matrix rotation = new Matrix();
      width = this.circleWidth;
      rotation.setRotate(-90.0F, (float)width / (float)2, (float)width / (float)2);
      SweepGradient gradient = this.sweepGradient;
      Intrinsics.checkNotNull(gradient);
      gradient.setLocalMatrix(rotation);
   }
   
   /**
    * Sets the stroke width, capped at centerPos, then updates innerRadius, the edges of innerRect
    * in place and the paint stroke, and invalidates. tailRadius, outerRect and the arc paths are
    * left as they are; setCircleWidth recomputes them after calling this. Example: with centerPos
    * 300, a request of 400 is capped to 300, giving innerRadius 150.
    */
   public final void setRoundWidth(float roundWidth) {
      this.roundWidth = roundWidth;
      if(this.roundWidth > (float)this.centerPos) {
         this.roundWidth = (float)this.centerPos;
      }
      
      this.innerRadius = (int)((float)this.centerPos - this.roundWidth / (float)2);
      RectF rect = this.innerRect;
      if(rect != null) {
         rect.left = (float)this.centerPos - (float)this.innerRadius;
      }
      
      rect = this.innerRect;
      if(rect != null) {
         rect.right = (float)this.centerPos + (float)this.innerRadius;
      }
      
      rect = this.innerRect;
      if(rect != null) {
         rect.bottom = (float)this.centerPos + (float)this.innerRadius;
      }
      
      rect = this.innerRect;
      if(rect != null) {
         rect.top = (float)this.centerPos - (float)this.innerRadius;
      }
      
      Paint strokePaint = this.paint;
      if(strokePaint != null) {
         strokePaint.setStrokeWidth(this.roundWidth);
      }
      
      this.invalidate();
   }
    /**
     * Reads sizes and colors from the CircularRing attributes, then builds the derived objects in
     * dependency order: radii, gradient, paint, scratch arrays, rectangles, paths, measures and
     * the stretched scanning line. Missing attributes fall back to a 220 dp width, a 40 px stroke
     * and fixed colors.
     */
    public ArcTailView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Each of the three entries is overwritten below from the attributes; the array's length
      // sets the gradient's number of color stops.
      this.gradientColors = new int[]{-47559, -3287789, -12787873};
      Intrinsics.checkNotNullParameter(context, "context");
     TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularRing);
     Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026R.styleable.CircularRing)");
     this.circleWidth = array.getDimensionPixelOffset(R.styleable.CircularRing_circleWidth, this.dpToPx(220));
     this.roundColor = array.getColor(R.styleable.CircularRing_roundColor, -2236963);
     this.roundWidth = array.getDimension(R.styleable.CircularRing_circleRoundWidth, 40.0F);
     this.gradientColors[0] = array.getColor(R.styleable.CircularRing_circleColor1, 842311679);
     this.gradientColors[1] = array.getColor(R.styleable.CircularRing_circleColor2, -13326337);
     this.gradientColors[2] = array.getColor(R.styleable.CircularRing_circleColor3, 842311679);
     // recycle hands the TypedArray back for reuse, so it must not be read after this.
     array.recycle();
    this.sweepAngle = 45;
    this.startAngle = -90;
    // -90 + 45 = -45 and -90 - 45 = -135: the arcs and tail paths start 45 degrees either side of
    // the top.
    this.tailStartAngle = this.startAngle + this.sweepAngle;
    this.leftStartAngle = this.startAngle - this.sweepAngle;
    // Each resource must resolve to a bitmap or vector drawable, or loadBitmap throws and
    // construction fails.
    this.scanningLineBitmap = loadBitmap(this.getContext(), R.drawable.sport_ic_scanning_line);
    this.leftTailBitmap = loadBitmap(this.getContext(), R.drawable.sport_ic_left_tail);
    this.rightTailBitmap = loadBitmap(this.getContext(), R.drawable.sport_ic_right_tail);
    this.centerPos = this.circleWidth / 2;
    this.innerRadius = (int)((float)this.centerPos - this.roundWidth / (float)2);
    this.tailRadius = this.innerRadius - this.dpToPx(20);
    this.sweepGradient = new SweepGradient((float)(this.circleWidth / 2), (float)(this.circleWidth / 2), this.gradientColors, (float[])null);
    Matrix gradientMatrix = new Matrix();
    // Rotating by startAngle (-90) about the center moves the gradient's start from 3 o'clock to
    // the top. With null positions, the three colors are spread evenly around the circle.
    gradientMatrix.setRotate((float)this.startAngle, (float)this.circleWidth / (float)2, (float)this.circleWidth / (float)2);
    SweepGradient gradient = this.sweepGradient;
    Intrinsics.checkNotNull(gradient);
    gradient.setLocalMatrix(gradientMatrix);
    paint = new Paint();
    paint.setColor(this.roundColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(this.roundWidth);
    paint.setAntiAlias(true);
    this.leftTailMatrix = new Matrix();
    this.rightTailMatrix = new Matrix();
    this.position = new float[2];
    this.tangent = new float[2];
    // innerRect has radius innerRadius and outerRect the smaller tailRadius. With centerPos 300,
    // innerRadius 280 and tailRadius 220, they are (20, 20, 580, 580) and (80, 80, 520, 520).
    int center = this.centerPos;
    float rectStart = (float)center - (float)this.innerRadius;
    float rectEnd = (float)center + (float)this.innerRadius;
    this.innerRect = new RectF(rectStart, rectStart, rectEnd, rectEnd);
    center = this.centerPos;
    rectStart = (float)center - (float)this.tailRadius;
    rectEnd = (float)center + (float)this.tailRadius;
    this.outerRect = new RectF(rectStart, rectStart, rectEnd, rectEnd);
    this.innerArcPath = new Path();
    this.outerArcPath = new Path();
    Path arcPath = this.innerArcPath;
    Intrinsics.checkNotNull(arcPath);
    RectF arcRect = this.innerRect;
    Intrinsics.checkNotNull(arcRect);
    arcPath.addArc(arcRect, (float)this.leftStartAngle, -90.0F);
    arcPath = this.outerArcPath;
    Intrinsics.checkNotNull(arcPath);
    arcRect = this.innerRect;
    Intrinsics.checkNotNull(arcRect);
    arcPath.addArc(arcRect, (float)this.tailStartAngle, 90.0F);
    this.innerMeasure = new PathMeasure();
    this.outerMeasure = new PathMeasure();
    PathMeasure measure = this.innerMeasure;
    Intrinsics.checkNotNull(measure);
    measure.setPath(this.innerArcPath, false);
    measure = this.outerMeasure;
    Intrinsics.checkNotNull(measure);
    measure.setPath(outerArcPath, false);
    // Stretch the scanning line so it reaches from the center to the ring
    Bitmap scanningLine = this.scanningLineBitmap;
    float radius = (float)this.tailRadius;
    float stroke = this.roundWidth;
    // The target width is tailRadius plus half the stroke, and the height is unchanged, so the
    // matrix's y scale is 1 and only the width stretches.
    int scaledWidth = (int)(radius + stroke / (float)2);
    Intrinsics.checkNotNull(scanningLine);
    int targetHeight = scanningLine.getHeight();
    Intrinsics.checkNotNull(scanningLine);
    int width = scanningLine.getWidth();
    int height = scanningLine.getHeight();
    Matrix scaleMatrix = new Matrix();
    scaleMatrix.postScale((float)scaledWidth / (float)width, (float)targetHeight / (float)height);
    scanningLine = Bitmap.createBitmap(scanningLine, 0, 0, width, height, scaleMatrix, true);
    Intrinsics.checkNotNullExpressionValue(scanningLine, "Bitmap.createBitmap(bm, \u2026th, height, matrix, true)");
    this.scanningLineBitmap = scanningLine;
    // View.post queues the runnable, so ArcTailDrawStarter runs later on the UI thread rather than
    // inside the constructor.
    this.post((Runnable)(new ArcTailDrawStarter(this)));
   }

   /**
    * Turns a drawable resource into a Bitmap: a BitmapDrawable yields its own bitmap, and a
    * platform or compat vector is rendered onto a new ARGB_8888 bitmap at its intrinsic size.
    * Anything else throws IllegalArgumentException, including a null result from getDrawable,
    * since null is an instance of neither type; a null context fails the Kotlin null check first.
    */
   public static final Bitmap loadBitmap(Context context, int resId) {
      Bitmap bitmap;
      Intrinsics.checkNotNull(context);
      Drawable drawable = ContextCompat.getDrawable(context, resId);
      if (drawable instanceof BitmapDrawable) {
         bitmap = ((BitmapDrawable)drawable).getBitmap();
         Intrinsics.checkNotNullExpressionValue(bitmap, "drawable.bitmap");
      } else if (!(drawable instanceof VectorDrawable) && !(drawable instanceof VectorDrawableCompat)) {
         throw new IllegalArgumentException("unsupported drawable type");
      } else {
         bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         // Bounds must be set before draw; a drawable with empty bounds renders nothing.
         drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
         drawable.draw(canvas);
         Intrinsics.checkNotNullExpressionValue(bitmap, "if (drawable is VectorDr\u2026able type\")\n            }");
      }

      return bitmap;
   }
}
