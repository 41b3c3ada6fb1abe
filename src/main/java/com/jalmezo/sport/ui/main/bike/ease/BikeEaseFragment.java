/*
 * Bike ease-mode screen that refreshes the bike display each time the view model's resume count
 * changes. On each change it starts the bike animation if idle, reads the current RPM from
 * MotionData, scales the wave height and animation speed by it, shows the rounded value, and then
 * calls autoManualPause. Views come from a per-fragment id cache that is cleared in onDestroyView.
 */
package com.jalmezo.sport.ui.main.bike.ease;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.garvefen.mobi.motionData.MotionData;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.WaveView;
import com.jalmezo.sport.ui.widget.bike.BikeEaseViewGroup;

import java.util.HashMap;

import k.a.a.a.c.bike.ease.BikeEaseHiltBase;
import kotlin.math.MathKt;

public final class BikeEaseFragment extends BikeEaseHiltBase {
    @Override
    public int getLayoutId() {
        return R.layout.sport_fragment_bike_ease_mode;
    }

    @Override
    public String setTitle() {
        String title = this.getString(R.string.brief);
        return title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed,
        // which is also when the view cache is cleared.
        this.getViewModel().getResumeCount().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                Integer it = (Integer)t;
                BikeEaseViewGroup group = (BikeEaseViewGroup)BikeEaseFragment.this._$_findCachedViewById(R.id.rowingViewGroup);
                int bikeView = R.id.bikeView;
                LottieAnimationView bikeAnimation = (LottieAnimationView) group.findViewCached(bikeView);
                if (!bikeAnimation.isAnimating()) {
                    ((LottieAnimationView) group.findViewCached(bikeView)).playAnimation();
                }
                // roundToInt rounds ties upward, so an RPM of 45.5 is shown and used as 46.
                int rpm = MathKt.roundToInt(MotionData.INSTANCE.getRpm());
                WaveView waveView = (WaveView) group.findViewCached(R.id.waveView);
                float rpmValue = rpm;
                // The ratio is rpm over maxRpm with float division; for example, if maxRpm were
                // 200, 100 rpm gives 0.5. Nothing here clamps values above the maximum.
                waveView.setHeightRatio(1.0F * rpmValue / group.maxRpm);
                LottieAnimationView speedAnimation = (LottieAnimationView) group.findViewCached(bikeView);
                // The same bike animation plays at normal speed at 30 rpm: 60 rpm doubles the
                // speed and 0 rpm gives speed 0.
                speedAnimation.setSpeed(rpmValue / 30);
                TextView rpmText = (TextView) group.findViewCached(R.id.tvRpm);
                rpmText.setText(String.valueOf(rpm));
                BikeEaseFragment.this.autoManualPause();
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public HashMap viewCache;

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before the view is created or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to the old views, so a recreated view hierarchy is
        // looked up afresh.
        this._$_clearFindViewByIdCache();
    }
}
