/*
 * Draws two stacked horizontal progress bars and a thin vertical marker at the end of the first
 * bar. Each bar is a background track in paint's color, overlaid by a fill whose width is that
 * bar's fraction of the measured width. setProgress stores both fractions and invalidates, and
 * onDraw reads them.
 */
package com.jalmezo.sport.ui.widget.rowing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;

import com.garvefen.base.ext.ExtKt;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CustomProfessionalView extends View {
   
   public final Paint paint = new Paint();
   /**
    * These copies are made as the fields initialize, before the constructor body configures paint.
    * They therefore start with default Paint settings rather than paint's anti-alias, fill style
    * or color.
    */
   public final Paint textPaint = new Paint(this.paint);
   public final Paint accentPaint = new Paint(this.paint);
   public final Paint secondaryPaint = new Paint(this.paint);
   /**
    * Height of each bar; the constructor sets it to getDp(12.0F).
    */
   public float barHeight;
   public float progress;
   public float secondaryProgress;
   
   /**
    * Fractions above 1 become 0.99; values of 1 or below, negatives included, are kept as given.
    */
   public final void setProgress(float progress, float secondaryProgress) {
      this.progress = progress;
      this.secondaryProgress = secondaryProgress;
      if((double)progress > 1.0D) {
         this.progress = 0.99F;
      }
      
      if((double)secondaryProgress > 1.0D) {
         this.secondaryProgress = 0.99F;
      }
      
      this.invalidate();
   }
   
   public final Paint getMPaint() {
      return this.paint;
   }
   
   public CustomProfessionalView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      this.barHeight = ExtKt.getDp(12.0F);
      this.progress = 0.5F;
      this.secondaryProgress = 0.4F;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
      this.paint.setAntiAlias(true);
      this.paint.setDither(true);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setStrokeWidth(this.barHeight);
      this.paint.setColor(ContextCompat.getColor(context, R.color.white_01));
      this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
      this.accentPaint.setColor(ContextCompat.getColor(context, R.color.color_34A7FF));
      this.secondaryPaint.setColor(ContextCompat.getColor(context, R.color.color_19DCC0));
   }
   
   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if(canvas != null) {
         canvas.save();
      }
      
      // Background tracks for both bars
      if(canvas != null) {
         // The first bar's top is (height - getDp(29)) / 2. 29 equals 12 + 5 + 12, the two default
         // bar heights plus the gap, so with the default barHeight the pair is centered
         // vertically.
         canvas.drawRect(0.0F, (this.getMeasuredHeight() - ExtKt.getDp(29)) / 2, (float)this.getMeasuredWidth(), (this.getMeasuredHeight() - ExtKt.getDp(29)) / 2 + this.barHeight, this.paint);
      }
      
      if(canvas != null) {
         // The second bar starts barHeight + getDp(5) lower, leaving a getDp(5) gap between the
         // bars.
         float offset = this.barHeight + ExtKt.getDp(5);
         float top = (this.getMeasuredHeight() - ExtKt.getDp(29)) / 2 + offset;
         float width = (float)this.getMeasuredWidth();
         float doubleHeight = this.barHeight * 2;
         canvas.drawRect(0.0F, top, width, top + this.barHeight, this.paint);
      }
      
      if(canvas != null) {
         canvas.restore();
      }
      
      if(canvas != null) {
         canvas.save();
      }
      
      // Filled parts of both bars
      if(canvas != null) {
         // The fill width is measuredWidth * progress: a 300 px view at 0.5 fills 150 px.
         canvas.drawRect(0.0F, (this.getMeasuredHeight() - ExtKt.getDp(29)) / 2, (float)this.getMeasuredWidth() * this.progress, (this.getMeasuredHeight() - ExtKt.getDp(29)) / 2 + this.barHeight, this.accentPaint);
      }
      
      if(canvas != null) {
         float offset = this.barHeight + ExtKt.getDp(5);
         float top = (this.getMeasuredHeight() - ExtKt.getDp(29)) / 2 + offset;
         float width = (float)this.getMeasuredWidth();
         float doubleHeight = this.barHeight * 2;
         canvas.drawRect(0.0F, top, this.secondaryProgress * width, top + this.barHeight, this.secondaryPaint);
      }
      
      if(canvas != null) {
         canvas.restore();
      }
      
      // Vertical marker at the end of the first bar
      if((double)this.progress > 0.0D) {
         if(canvas != null) {
            canvas.save();
         }
         
         Paint markerPaint = this.textPaint;
         Context context = this.getContext();
         // textPaint is recolored white on every draw and used as the marker's fill: a strip
         // getDp(1) wide at the fill's end, spanning the full view height.
         markerPaint.setColor(ContextCompat.getColor(context, R.color.white));
         if(canvas != null) {
            float left = (float)this.getMeasuredWidth() * this.progress;
            float right = (float)this.getMeasuredWidth() * this.progress + (float)ExtKt.getDp(1);
            float bottom = (float)this.getMeasuredHeight();
            canvas.drawRect(left, 0.0F, right, bottom, this.textPaint);
         }
         
         if(canvas != null) {
            canvas.restore();
         }
      }
   
   }
}
