/*
 * Bike-mode panel that inflates its layout into itself and places a RowingEaseBackgroundView in
 * the background frame. It loops a Lottie bike animation and hands clicks on the standard-rpm icon
 * to EaseClickListener. Displayed rpm values are raised by rpmOffset, and view lookups go through
 * a lazily created id-to-view cache.
 */
package com.jalmezo.sport.ui.widget.bike;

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

import app.sport.rowing.RowingEaseBackgroundView;
import app.ui.bike.EaseClickListener;
import app.ui.bike.LottiePauseListener;

public final class BikeEaseViewGroup extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;
    public TextView rpmT2;
    public final int rpmOffset = 20;
    public final int maxRpm = 200;
    public HashMap viewCache;

    public BikeEaseViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View.inflate(context, R.layout.sport_bike_ease_layout, this);
        FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.backgroundView);
        frameLayout.addView(new RowingEaseBackgroundView(context));

        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewCached(R.id.bikeView);
        lottieAnimationView.setAnimation("bike_ease.json");
        // In Lottie, -1 means repeat indefinitely.
        lottieAnimationView.setRepeatCount(-1);
        LottiePauseListener lottiePauseListener = new LottiePauseListener(lottieAnimationView);
        lottieAnimationView.addAnimatorListener(lottiePauseListener);

        ((ImageView) findViewCached(R.id.ivSetStandardRpm)).setOnClickListener(new EaseClickListener(this));
    }

    /**
     * Shows rpm plus rpmOffset: rpm 60 becomes "80RPM" in rpmT2, when one has been set, and "80"
     * in tvStandardRpm.
     */
    private final void setNewRpm(int rpm) {
        TextView textView = this.rpmT2;
        if (textView != null) {
            textView.setText((rpm + this.rpmOffset) + "RPM");
        }
        TextView standardRpmView = (TextView) findViewCached(R.id.tvStandardRpm);
        standardRpmView.setText(String.valueOf(rpm + this.rpmOffset));
    }

    public final TextView getRpmT2() {
        return this.rpmT2;
    }

    public final void setRpmT2(TextView textView) {
        this.rpmT2 = textView;
    }

    /**
     * Looks up each id with findViewById once and returns the stored view afterwards. A null
     * result is stored too, but since a stored null reads back as null, a missing view is searched
     * for again on each call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
