/*
 * Shows a rowing competition screen: it supplies its layout, fills the competition view group with
 * the base class's user list, and turns the competition type into a race distance. Views are found
 * through an id-to-view cache. The cache is filled lazily from the fragment's root view and
 * emptied in onDestroyView, so a recreated view is never served views from the old hierarchy.
 */
package com.jalmezo.sport.ui.main.rowing.competition;

import android.view.View;

import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.rowing.RowingCompetitionViewGroup;

import java.util.HashMap;

import rowing.competition.inject.RowingCompetitionFragmentBase;

public final class RowingCompetitionFragment extends RowingCompetitionFragmentBase {
    public HashMap _$_findViewCache;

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
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A cache miss is looked up under getView(). If the fragment has no view yet, or no longer
        // has one, null is returned and nothing is cached.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sport_fragment_rowing_competitions;
    }

    @Override
    public void initContentView() {
        ((RowingCompetitionViewGroup) _$_findCachedViewById(R.id.rowingCompetitionViewGroup)).setBoat(getUserList());
    }

    @Override
    public float totalDistance() {
        // Type 1 gives 500, type 2 gives 1000 and type 3 gives 2000. Any other value keeps the 500
        // default, so a type of 0 also yields 500.0f.
        int competitionType = getCompetitionType();
        float f = 500.0f;
        if (competitionType != 1) {
            if (competitionType != 2) {
                if (competitionType == 3) {
                    f = 2000.0f;
                }
            } else {
                f = 1000.0f;
            }
        }
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that later lookups resolve against the next view instead of
        // returning views from the destroyed one.
        _$_clearFindViewByIdCache();
    }
}
