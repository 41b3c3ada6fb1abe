/*
 * Inflates a rowing layout into this RelativeLayout, then adds a new RowingEaseBackgroundView to
 * the FrameLayout with id rowingBackgroundView.
 */
package com.jalmezo.sport.ui.widget.rowing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalmezo.sport.R;

import java.util.HashMap;

import app.sport.rowing.RowingEaseBackgroundView;

import kotlin.jvm.internal.Intrinsics;

public final class RowingEaseViewGroup extends RelativeLayout {
   public HashMap viewCache;
   
   /**
    * Looks each child up by id once and memoizes it in viewCache, which is created on first use. A
    * null lookup is stored too, but it reads back as null, so that id is searched again on the
    * next call.
    */
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View found = this.findViewById(id);
         this.viewCache.put(id, found);
         view = found;
      }

      return view;
   }
   
   public RowingEaseViewGroup(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      View.inflate(context, R.layout.sport_rowing_ease_layout, this);
      ((FrameLayout)this.getCachedView(R.id.rowingBackgroundView)).addView((View)(new RowingEaseBackgroundView((Context)context)));
   }
}
