/*
 * Shows a list of two selectable languages, English and Chinese. initData fills the list with
 * language and country codes and binds it to a vertical RecyclerView through the adapter, which
 * gets an item click listener. No entry starts out selected. The toolbar title is set in onStart,
 * so it is applied each time the activity becomes visible. View lookups go through a lazily
 * created id-to-view cache.
 */
package com.jalmezo.sport.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.LanguageBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import k.a.a.a.user.LanguageItemClickListener;


@Route(path = "/user/language")
public final class LanguageActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public List<LanguageBean> languages = new ArrayList();
    public LanguageAdapter adapter = new LanguageAdapter(this);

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
        // A null from get covers both an id not seen before and a cached null, and either triggers
        // a new findViewById.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_lanauge;
    }

    @Override
    public void initData() {
        RecyclerView recyclerView;
        // Each entry carries a display name, a language code and a country code, for example "en"
        // with "US" and "zh" with "CN". Each selected flag is false whatever the current locale.
        // Because addAll appends, calling initData again would duplicate both entries.
        this.languages.addAll(Arrays.asList(new LanguageBean[]{new LanguageBean(getString(R.string.english), "en", "US", false), new LanguageBean(getString(R.string.chinese), "zh", "CN", false)}));
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_language);
        recyclerView.setAdapter(this.adapter);
        // Orientation 1 is vertical, and false keeps items in normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        this.adapter.setList(this.languages);
        this.adapter.setOnItemClickListener(new LanguageItemClickListener(this));
        // Runs once the list and the click listener are set, so the adapter redraws with both
        // languages.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
    }

    @Override
    public void onStart() {
        super.onStart();
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText(getString(R.string.language));
    }
}
