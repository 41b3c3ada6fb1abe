/*
 * A RelativeLayout that inflates the elliptical smart layout into itself and wires a click
 * listener to its set-standard-RPM image. Child views are fetched through findCachedView, which
 * queries the hierarchy once per id and remembers the result. setNewRpm writes the fixed base RPM
 * plus a given speed into two text views.
 */
package com.jalmezo.sport.ui.widget.elliptical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmezo.sport.R;

import java.util.HashMap;

import app.sport.effects.EllipticalSmartClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class EllipticalSmartViewGroup extends RelativeLayout {
   public final int baseRpm;

   public static final int INITIAL_STATE = 0;
   public HashMap viewCache;

   public TextView rpmT2;

   private final void setNewRpm(int speed) {
      TextView rpmView = this.rpmT2;
      if (rpmView != null) {
         // Addition runs left to right before the string join, so speed 15 gives "35RPM".
         rpmView.setText(this.baseRpm + speed + "RPM");
      }

      TextView standardRpmView = (TextView)this.findCachedView(R.id.tvStandardRpm);
      Intrinsics.checkExpressionValueIsNotNull(standardRpmView, "tvStandardRpm");
      standardRpmView.setText(String.valueOf(speed + this.baseRpm));
   }

   public final TextView getRpmT2() {
      return this.rpmT2;
   }

   public final void setRpmT2(TextView v) {
      this.rpmT2 = v;
   }

   // Looks up a child view by id once and keeps it for later calls.
   public View findCachedView(int v) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A miss stores whatever findViewById returned, so an id not in the layout is stored as null
      // and searched again on the next call.
      View v2 = (View)this.viewCache.get(v);
      if (v2 == null) {
         v2 = this.findViewById(v);
         this.viewCache.put(v, v2);
      }

      return v2;
   }

   public EllipticalSmartViewGroup(Context context,  AttributeSet attrs) {
      super(context, attrs, 0);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Every shown speed is offset by this 20.
      this.baseRpm = 20;
      // Inflation must come first; before it the cached lookup finds no child and the click wiring
      // below would fail.
      View.inflate(context, R.layout.sport_elliptical_smart_layout, this);
      ((ImageView)this.findCachedView(R.id.ivSetStandardRpm)).setOnClickListener(new EllipticalSmartClickListener(this));
   }

}
