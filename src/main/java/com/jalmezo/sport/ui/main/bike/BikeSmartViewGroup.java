/*
 * Custom layout for the bike's smart mode: the constructor inflates its own layout, adds a
 * rowing-style animated background, loops the bike Lottie animation with an AnimationRepeatPauser
 * as its listener, and hands this group to the click listener of the standard-RPM button. Views
 * are looked up through findCachedView, which memoises findViewById results by id. Displayed RPM
 * is baseRpm plus a step index.
 */
package com.jalmezo.sport.ui.main.bike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmezo.sport.R;

import java.util.HashMap;

import k.a.a.a.c.bike.AnimationRepeatPauser;
import k.a.a.a.c.bike.GroupClickListener;
import app.sport.rowing.RowingEaseBackgroundView;

/**
 * 单车智能模式控制器
 */
public final class BikeSmartViewGroup extends RelativeLayout {

    public final int baseRpm;          // rpm基数  实际rpm = baseRpm + index
    /**
     * Set to 200 in the constructor, alongside baseRpm at 20.
     */
    public final int maxRpm;
    /**
     * Optional outside label; setNewRpm skips it while it is null, so it only shows values after
     * setRpmT2 has been called.
     */
    public TextView rpmText;

    public BikeSmartViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        baseRpm = 20;
        maxRpm = 200;

        inflate(context, R.layout.sport_bike_smart_layout, this);

        FrameLayout backLayout = (FrameLayout) findCachedView(R.id.backgroundView);
        backLayout.addView(new RowingEaseBackgroundView(context));

        LottieAnimationView bikeAnimation = (LottieAnimationView) findCachedView(R.id.bikeView);
        bikeAnimation.setAnimation("bike.json");
        // A repeat count of -1 makes the animation loop forever.
        bikeAnimation.setRepeatCount(-1);
        AnimationRepeatPauser repeatPauser = new AnimationRepeatPauser(bikeAnimation);
        bikeAnimation.addAnimatorListener(repeatPauser);

        ImageView setStandardRpm = (ImageView) findCachedView(R.id.ivSetStandardRpm);
        setStandardRpm.setOnClickListener(new GroupClickListener(this));

    }

    public final TextView getRpmT2() {
        return  this.rpmText;
    }

    public final void setRpmT2(TextView value) {
        this.rpmText = value;
    }

    private final void setNewRpm(int index) {
        if(rpmText != null) {
            // Addition runs left to right, so the ints are summed before concatenation: index 15
            // shows "35RPM", not "2015RPM".
            rpmText.setText(this.baseRpm + index + "RPM");
        }
        TextView standardRpm = (TextView) this.findCachedView(R.id.tvStandardRpm);
        // This field shows only the number, so index 15 gives "35".
        standardRpm.setText(String.valueOf(this.baseRpm + index));
    }

    public static final int defaultValue = 0;


    public HashMap viewCache;

    /**
     * Ids are boxed to Integer keys; a null lookup result is stored too, but because get then
     * returns null again, the lookup is simply repeated next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View va = (View)this.viewCache.get(id);
        if (va == null) {
            va = this.findViewById(id);
            this.viewCache.put(id, va);
        }
        return va;
    }

}
