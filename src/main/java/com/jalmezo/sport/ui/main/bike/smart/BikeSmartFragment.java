/*
 * Drives the smart-mode bike screen from the shared MotionData singleton. Each time the view
 * model's resume count emits, it updates the bike animation, wave height, rpm text and resistance
 * text, then calls autoManualPause. A separate one-second interval sends targetResistance to the
 * device while the rider is pedalling and the reported resistance differs. Views come from a
 * lazily built id-to-view map, which onDestroyView clears so that a new view tree gets fresh
 * lookups.
 */
package com.jalmezo.sport.ui.main.bike.smart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import k.a.a.a.c.bike.smart.BikeSmartHiltBase;

import com.airbnb.lottie.LottieAnimationView;
import com.garvefen.base.helper.extens.RxJavaExtensKt;
import com.garvefen.mobi.device.MobiDeviceModule;
import com.garvefen.mobi.motionData.MotionData;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.main.bike.BikeSmartViewGroup;
import com.jalmezo.sport.ui.widget.WaveView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

public final class BikeSmartFragment extends BikeSmartHiltBase {
    /**
     * Maps a view id to the view found for it. It is created on the first lookup, and a null
     * result is re-queried next time because get returns null again.
     */
    public HashMap viewCache;
    /**
     * Resistance level the interval loop asks the device for. It starts at 12, and each tick
     * clamps it to 1..24 before comparing and sending.
     */
    public int targetResistance = 12;

    @Override
    public int getLayoutId() {
        return R.layout.sport_fragment_bike_smart_mode;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The observer is tied to the view lifecycle owner. The emitted Integer is never read;
        // only the emission itself triggers the refresh.
        getViewModel().getResumeCount().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer it) {
                BikeSmartViewGroup rowingViewGroup = (BikeSmartViewGroup) BikeSmartFragment.this._$_findCachedViewById(R.id.rowingViewGroup);
                LottieAnimationView bikeView = (LottieAnimationView) rowingViewGroup.findCachedView(R.id.bikeView);
                Intrinsics.checkNotNullExpressionValue(bikeView, "bikeView");
                // Starts playback only when the animation is not already running, so repeated
                // emissions leave a running animation alone.
                if (!bikeView.isAnimating()) {
                    LottieAnimationView bikeView2 = (LottieAnimationView) rowingViewGroup.findCachedView(R.id.bikeView);
                    bikeView2.playAnimation();
                }

                MotionData motionData = MotionData.INSTANCE;
                // Rpm is rounded once so the text and both ratios use the same whole number; for
                // example 47.6 becomes 48.
                int rpm = MathKt.roundToInt(motionData.getRpm());
                // The float copy feeds two ratios: wave height is rpm / maxRpm of the view group,
                // and animation speed is rpm / 30. So 60 rpm gives speed 2.0 and 0 rpm gives speed
                // 0.
                float rpmFloat = (float) rpm;
                ((WaveView)rowingViewGroup.findCachedView(R.id.waveView)).setHeightRatio(rpmFloat / (float)rowingViewGroup.maxRpm);
                LottieAnimationView bikeView3 = (LottieAnimationView)rowingViewGroup.findCachedView(R.id.bikeView);
                Intrinsics.checkNotNullExpressionValue(bikeView3, "bikeView");
                bikeView3.setSpeed(rpmFloat / (float)30);
                TextView tvRpm = (TextView)rowingViewGroup.findCachedView(R.id.tvRpm);
                Intrinsics.checkNotNullExpressionValue(tvRpm, "tvRpm");
                tvRpm.setText(String.valueOf(rpm));
                TextView tvResistance = (TextView)rowingViewGroup.findCachedView(R.id.tvResistance);
                Intrinsics.checkNotNullExpressionValue(tvResistance, "tvResistance");
                tvResistance.setText(String.valueOf(motionData.getResistance()));

                // Runs after every refresh, so it sees the views already updated for this
                // emission.
                BikeSmartFragment.this.autoManualPause();
            }
        });
        Observable<Long> interval = Observable.interval(1000L, TimeUnit.MILLISECONDS);
        Intrinsics.checkNotNullExpressionValue(interval, "Observable.interval(1000, TimeUnit.MILLISECONDS)");
        Observable observable = RxJavaExtensKt.async(interval);
        // Once per second, push the clamped target resistance (1..24) to the device while pedalling
        RxJavaExtensKt.bindLifecycle(observable, this).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                MotionData motionData = MotionData.INSTANCE;
                // Nothing is sent while rpm is 0 or below, so a new target only reaches the device
                // while the pedals turn.
                if (motionData.getRpm() > 0) {
                    int target = targetResistance;
                    if (target > 24) {
                        target = 24;
                    }
                    if (target < 1) {
                        target = 1;
                    }
                    // Sends only on a mismatch, so the device is not commanded every second.
                    // Example: a target of 30 clamps to 24; a reported 24 sends nothing, while a
                    // reported 20 sends 24.
                    if (motionData.getResistance() != target) {
                        int max = Math.max(1, Math.min(24, target));
                        // Writing the clamped value back means an out-of-range target is stored in
                        // range after the first send.
                        targetResistance = max;
                        MobiDeviceModule.INSTANCE.controlDeviceRes(max);
                    }
                }
            }
        });
    }


    @Override
    public String setTitle() {
        String string = getString(R.string.sport_smart_mode);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sport_smart_mode)");
        return string;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns null without caching while the fragment has no view, before creation or after
     * destruction. Otherwise the first lookup of an id goes through findViewById and later lookups
     * come from the map.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops references to the destroyed views, so the next
        // view tree is looked up afresh.
        this._$_clearFindViewByIdCache();
    }

}
