/*
 * Shows the welcome page and routes its three buttons through the navigation controller. Sign-in
 * and sign-up both open signFragment with an extra_sign argument naming the mode. Phone sign-in
 * opens newSignFragment without arguments.
 */
package com.garvefen.user.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.garvefen.base.ui.base.BaseFragment;
import com.garvefen.user.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFragment extends BaseFragment {
    private HashMap _$_findViewCache;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The login panel's first page: e-mail sign-in or sign-up, or sign-in with a phone number.
        view.findViewById(R.id.tvSignIn).setOnClickListener(v -> openSign("extra_sign_in"));
        // Both e-mail buttons share openSign and differ only in the string stored under
        // extra_sign.
        view.findViewById(R.id.tvSignUp).setOnClickListener(v -> openSign("extra_sign_up"));
        // No Bundle is passed here, so newSignFragment receives no arguments from this fragment.
        view.findViewById(R.id.tvPhoneSignIn).setOnClickListener(v ->
                NavHostFragment.findNavController(this).navigate(R.id.newSignFragment));
    }

    /**
     * Builds a fresh Bundle per click; for example, tapping tvSignUp navigates to signFragment
     * with extra_sign set to extra_sign_up.
     */
    private void openSign(String signType) {
        Bundle args = new Bundle();
        args.putString("extra_sign", signType);
        NavHostFragment.findNavController(this).navigate(R.id.signFragment, args);
    }
    
    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null)
            _$_findViewCache.clear();
    }
    
    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        // A stored null is treated as a miss, so an id absent from the layout is searched for
        // again on each call.
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = getView();
            if (findViewById == null)
                return null;
            view = findViewById.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops later lookups from returning views
        // of the old layout.
        _$_clearFindViewByIdCache();
    }
}
