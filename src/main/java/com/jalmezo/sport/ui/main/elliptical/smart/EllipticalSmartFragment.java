/*
 * Runs the elliptical smart-mode screen, which shows live rpm and resistance and keeps the device
 * resistance at a target level. A view-model observer refreshes the labels and wave from the
 * shared MotionData on each resume-count change. Meanwhile, a one-second timer bound to this
 * fragment's lifecycle compares the device's reported resistance with resistanceLevel. It sends a
 * new level only when the two differ and the user is pedalling.
 */
package com.jalmezo.sport.ui.main.elliptical.smart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.base.helper.extens.RxJavaExtensKt;
import com.garvefen.mobi.device.MobiDeviceModule;
import com.garvefen.mobi.motionData.MotionData;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.WaveCurveView;
import com.jalmezo.sport.ui.widget.elliptical.EllipticalSmartViewGroup;

import elliptical.smart.inject.EllipticalSmartFragmentBase;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.math.MathKt;

public final class EllipticalSmartFragment extends EllipticalSmartFragmentBase {
    public HashMap _$_findViewCache;
    /**
     * Target resistance, starting at 12; each send clamps it to the range 1..24.
     */
    public int resistanceLevel = 12;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sport_fragment_elliptical_smart_mode;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Refresh rpm, wave and resistance display on every update.
        getViewModel().getResumeCount().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                EllipticalSmartViewGroup group = (EllipticalSmartViewGroup) _$_findCachedViewById(R.id.rowingViewGroup);
                MotionData data = MotionData.INSTANCE;
                int rpm = MathKt.roundToInt(data.getRpm());
                // Lookups here go through the group's findCachedView rather than findViewById.
                TextView tvRpm = (TextView) group.findCachedView(R.id.tvRpm);
                tvRpm.setText(String.valueOf(rpm));
                ((WaveCurveView) group.findCachedView(R.id.waveCurveView)).setData(rpm);
                TextView tvResistance = (TextView) group.findCachedView(R.id.tvResistance);
                tvResistance.setText(String.valueOf(data.getResistance()));
                autoManualPause();
            }
        });
        // Emits an increasing Long every 1000 ms; the tick value itself is ignored below.
        Observable<Long> interval = Observable.interval(1000, TimeUnit.MILLISECONDS);
        // Every second while pedalling, push the target resistance (1..24) to the device if it differs.
        RxJavaExtensKt.bindLifecycle(RxJavaExtensKt.async(interval), this).subscribe(new Consumer() {
            @Override
            public void accept(Object tick) {
                MotionData data = MotionData.INSTANCE;
                // No resistance commands are sent while rpm is 0, so a stopped machine is left
                // alone.
                if (data.getRpm() > 0) {
                    int level = resistanceLevel;
                    if (level > 24) {
                        level = 24;
                    }
                    if (level < 1) {
                        level = 1;
                    }
                    // With a target of 12 and the device reporting 8 at 40 rpm, 12 is sent; if the
                    // device already reports 12, nothing is sent.
                    if (data.getResistance() != level) {
                        // Re-clamps and stores the level, so an out-of-range target such as 30
                        // becomes 24 in the field, but only on ticks where a send happens.
                        int newLevel = resistanceLevel = Math.max(1, Math.min(24, level));
                        MobiDeviceModule.INSTANCE.controlDeviceRes(newLevel);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public String setTitle() {
        String string = getString(R.string.sport_smart_mode);
        return string;
    }
}
