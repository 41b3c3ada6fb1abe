/*
 * Shows the elliptical easy-mode screen. After the activity is created it observes the view
 * model's resume count. On each change it reads the current rpm from the shared MotionData, shows
 * it as text and feeds it to the wave curve, then calls autoManualPause. Views are found through
 * the same per-id cache as the other elliptical fragments, and the title is the brief string.
 */
package com.jalmezo.sport.ui.main.elliptical.ease;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.mobi.motionData.MotionData;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.WaveCurveView;
import com.jalmezo.sport.ui.widget.elliptical.EllipticalEaseViewGroup;

import java.util.HashMap;

import elliptical.ease.inject.EllipticalEaseFragmentBase;
import kotlin.math.MathKt;

public final class EllipticalEaseFragment extends EllipticalEaseFragmentBase {
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Missing views are fetched from getView() and memoised per id; the map is created on first
     * use and emptied in onDestroyView.
     */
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
        return R.layout.sport_fragment_elliptical_ease_mode;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Refresh the rpm display and wave on every update.
        getViewModel().getResumeCount().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                EllipticalEaseViewGroup group = (EllipticalEaseViewGroup) _$_findCachedViewById(R.id.rowingViewGroup);
                // The rpm is rounded to the nearest int, so 37.6 becomes 38, and that same int
                // drives both the label and the wave.
                int rpm = MathKt.roundToInt(MotionData.INSTANCE.getRpm());
                TextView tvRpm = (TextView) group.findViewById(R.id.tvRpm);
                tvRpm.setText(String.valueOf(rpm));
                ((WaveCurveView) group.findViewById(R.id.waveCurveView)).setData(rpm);
                autoManualPause();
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
        String string = getString(R.string.brief);
        return string;
    }
}
