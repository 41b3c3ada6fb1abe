/*
 * Shows a list of three regions the user can pick from. initData builds one AreaBean per region
 * from its localized name and the code at the matching index of ExtKt.regionCodes. Each bean is
 * marked selected only when that code equals the area code stored in the preferences. The list is
 * then bound to a vertical RecyclerView through the adapter, which gets an item click listener.
 * The toolbar title is set in onStart, so it is applied each time the activity becomes visible.
 * View lookups go through a lazily created id-to-view cache.
 */
package com.jalmezo.sport.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.AreaBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import k.a.a.a.user.AreaAdapter;
import k.a.a.a.user.AreaItemClickListener;


@Route(path = "/user/area")
public final class AreaActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public List<AreaBean> areas = new ArrayList();
    public AreaAdapter adapter = new AreaAdapter(this);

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
        // A missing entry and a stored null are both treated as misses. Either way findViewById
        // runs again and its result is cached.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    public void initData() {
        RecyclerView recyclerView;
        // Indexes 0, 1 and 2 pair North America, Europe and Korea with their region codes. If the
        // stored area code equals regionCodes.get(1), only the Europe entry is flagged. If it
        // matches none, no entry is flagged. Because addAll appends, calling initData a second
        // time would list every region twice.
        this.areas.addAll(Arrays.asList(new AreaBean[]{new AreaBean(getString(R.string.north_america), (String) ExtKt.regionCodes.get(0), Intrinsics.areEqual(ExtKt.getPreference().getAreaCode(), ExtKt.regionCodes.get(0))), new AreaBean(getString(R.string.europe), (String) ExtKt.regionCodes.get(1), Intrinsics.areEqual(ExtKt.getPreference().getAreaCode(), ExtKt.regionCodes.get(1))), new AreaBean(getString(R.string.korea), (String) ExtKt.regionCodes.get(2), Intrinsics.areEqual(ExtKt.getPreference().getAreaCode(), ExtKt.regionCodes.get(2)))}));
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_area);
        recyclerView.setAdapter(this.adapter);
        // Orientation 1 is vertical, and false keeps the items in normal, unreversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        this.adapter.setList(this.areas);
        this.adapter.setOnItemClickListener(new AreaItemClickListener(this));
        // Called after setList and the listener are in place, so the first layout shows the full
        // list.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        // Looked up directly rather than through the cache, so each onStart does a fresh
        // findViewById.
        super.onStart();
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText(getString(R.string.area));
    }
}
