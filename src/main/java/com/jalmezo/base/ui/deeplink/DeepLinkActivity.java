/*
 * Routed host screen that reads a route path from the "open_fragment" intent extra and builds it
 * with ARouter. When the result is a Fragment, the screen shows it in the container with the
 * intent's extras as its arguments. It keeps that fragment so activity results can be passed on to
 * it, and caches view lookups by id in a map that the clear method empties.
 */
package com.jalmezo.base.ui.deeplink;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalmezo.base.R;

import java.util.HashMap;

import app.deeplink.DeepLinkBaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/base/deep_link")
public final class DeepLinkActivity extends DeepLinkBaseActivity {
    public HashMap viewCache;
    public Fragment currentFragment;

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first use. A view that is not found is stored as null and looked
        // up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.activity_base_deep_link);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String str;
        if (intent != null) {
            str = intent.getStringExtra("open_fragment");
        } else {
            str = null;
        }
        // Without an intent or without the extra, nothing is placed in the container.
        if (str != null) {
            Object navigation = ARouter.getInstance().build(str).navigation();
            // Routes that resolve to anything other than a Fragment are ignored.
            if (navigation != null && (navigation instanceof Fragment)) {
                Fragment fragment = (Fragment) navigation;
                Intent intent2 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "intent");
                // All extras, open_fragment included, become the fragment's arguments.
                fragment.setArguments(intent2.getExtras());
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                // replace drops any fragment already in the container instead of stacking a second
                // one on top of it.
                backStackRecord.replace(R.id.container, fragment);
                backStackRecord.commit();
                this.currentFragment = fragment;
                String sb = "DeepLinkActivity   fragment=" + this.currentFragment;
                Intrinsics.checkNotNullParameter("123", "tag");
                Intrinsics.checkNotNullParameter(sb, "msg");
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Fragment fragment = this.currentFragment;
        if (fragment != null) {
            // Each result is passed on after the activity's own handling; before any fragment is
            // shown, nothing more happens.
            fragment.onActivityResult(i, i2, intent);
        }
    }
}
