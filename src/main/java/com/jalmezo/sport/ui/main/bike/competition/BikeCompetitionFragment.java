/*
 * Bike competition screen: it supplies its layout, passes the user list to the competition view
 * group, sends device control value 6 once the view exists, and picks the race distance from the
 * competition type. Views are found through a per-fragment cache that is cleared in onDestroyView
 * so that views from a destroyed hierarchy are not reused.
 */
package com.jalmezo.sport.ui.main.bike.competition;

import android.os.Bundle;
import android.view.View;

import com.garvefen.mobi.device.MobiDeviceModule;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.bike.BikeCompetitionViewGroup;

import java.util.HashMap;

import k.a.a.a.c.bike.competition.BikeCompetitionHiltBase;

public final class BikeCompetitionFragment extends BikeCompetitionHiltBase {
    @Override
    public int getLayoutId() {
        return R.layout.sport_fragment_bike_competition;
    }

    @Override
    public void initContentView() {
        ((BikeCompetitionViewGroup)_$_findCachedViewById(R.id.bikeCompetitionViewGroup)).setBoat(this.getUserList());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MobiDeviceModule.INSTANCE.controlDeviceRes(6);
    }

    @Override
    public float totalDistance() {
        // Types 1 and 2 and any unrecognised type give 2000; only type 3 gives 5000.
        switch (this.getCompetitionType()) {
            case 1:
                return 2000.0f;
            case 2:
                return 2000.0f;
            case 3:
                return 5000.0f;
            default:
                return 2000.0f;
        }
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
        // Clearing after super drops references to the old views, so the next view hierarchy is
        // looked up afresh.
        this._$_clearFindViewByIdCache();
    }
}
