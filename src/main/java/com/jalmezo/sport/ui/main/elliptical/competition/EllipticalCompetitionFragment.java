/*
 * Hosts the elliptical competition screen. It inflates its layout, hands the user list to the
 * competition view group, sends level 6 to the device once the view exists, and reports a race
 * length for each competition type.
 */
package com.jalmezo.sport.ui.main.elliptical.competition;

import android.os.Bundle;
import android.view.View;

import com.garvefen.mobi.device.MobiDeviceModule;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.elliptical.EllipticalCompetitionViewGroup;

import java.util.HashMap;

import k.a.a.a.c.elliptical.competition.EllipticalCompetitionHiltBase;

public final class EllipticalCompetitionFragment extends EllipticalCompetitionHiltBase {
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view by id through a lazily created map and returns null while the fragment has
     * no view. A null from findViewById is stored but is not treated as a hit, so it is looked up
     * again next time.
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
        return R.layout.sport_fragment_elliptical_competition;
    }

    @Override
    public void initContentView() {
        ((EllipticalCompetitionViewGroup) _$_findCachedViewById(R.id.competitionViewGroup)).setBoat(getUserList());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here stops views from the destroyed hierarchy being returned after
        // the view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MobiDeviceModule.INSTANCE.controlDeviceRes(6);
    }

    @Override
    public float totalDistance() {
        int competitionType = getCompetitionType();
        // Only type 3 reaches 1250. Types 1 and 2, and any other value such as 0 or 4, get 500.
        if (competitionType == 1 || competitionType == 2 || competitionType != 3) {
            return 500.0f;
        }
        return 1250.0f;
    }
}
