/*
 * Shows an invite dialog anchored to the bottom, with a tab bar over a ViewPager2. The caller sets
 * gameType, roomStatus, groupId and userIdList; onViewCreated rebuilds the title and fragment
 * lists, passes those values into a ShadowPlayerFragment, wires the pager adapter, tab listener
 * and TabLayoutMediator, and hooks up the close button. Views are found through a lazily built
 * cache from id to view, which onDestroyView empties.
 */
package app.sport.competition;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garvefen.base.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.competition.ShadowPlayerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class InviteMemberDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Cache for _$_findCachedViewById, keyed by view id; it is created on the first lookup and
     * cleared when the view is destroyed.
     */
    public HashMap viewCache;
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * These four values are read only in onViewCreated, so they must be assigned before the
     * dialog's view is created to reach the page fragment.
     */
    public int gameType;
    public int roomStatus;
    public String groupId = "";
    public List<Integer> userIdList = new ArrayList();

    /**
     * Resizes and recolours the tabText view inside a tab's custom view: 20sp black when selected,
     * 14sp black_03 otherwise. A null tab or a tab with no custom view leaves everything
     * untouched. The dialog supplies the context, so it must be attached when this runs or
     * requireContext throws.
     */
    public static final void updateTabStyle(InviteMemberDialog dialog, TabLayout.Tab tab, boolean selected) {
        TextView textView;
        View view;
        if (tab == null || (view = tab.getCustomView()) == null) {
            textView = null;
        } else {
            textView = (TextView) view.findViewById(R.id.tabText);
        }
        if (selected) {
            if (textView != null) {
                textView.setTextSize(20.0f);
            }
            if (textView != null) {
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(dialog.requireContext(), R.color.black));
            }
        } else {
            if (textView != null) {
                textView.setTextSize(14.0f);
            }
            if (textView != null) {
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(dialog.requireContext(), R.color.black_03));
            }
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // requireNonNull throws if the dialog or its window is absent. The window is pinned to the
        // bottom (gravity 80), given a transparent background, and sized to full width and 540dp
        // high.
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setGravity(80);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(-1, ScreenUtils.dip2px(540.0f));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null view, or any id other than tv_close, is ignored.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id != null && id.intValue() == R.id.tv_close) {
            dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.sport_invite_member_dialog, (ViewGroup) null);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both lists are cleared first so a recreated view does not pile duplicate titles or
        // fragments onto the previous ones.
        this.titles.clear();
        this.fragments.clear();
        List<String> titleList = this.titles;
        String[] stringArray = getResources().getStringArray(R.array.sport_invite_dialog);
        titleList.addAll(kotlin.collections.ArraysKt.toList(stringArray));
        List<Fragment> fragmentList = this.fragments;
        int gameType = this.gameType;
        int roomStatus = this.roomStatus;
        String groupId = this.groupId;
        List<Integer> userIdList = this.userIdList;
        // This is the only page fragment added; it gets gameType as pageIndex, roomStatus as
        // currentUserId, the groupId, and userIdList as invitedMobiIds.
        ShadowPlayerFragment shadowPlayerFragment = new ShadowPlayerFragment();
        shadowPlayerFragment.pageIndex = gameType;
        shadowPlayerFragment.groupId = groupId;
        shadowPlayerFragment.currentUserId = roomStatus;
        shadowPlayerFragment.invitedMobiIds = userIdList;
        fragmentList.add(shadowPlayerFragment);
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.viewpager2);
        viewPager2.setSaveEnabled(false);
        ViewPager2 adapterPager = (ViewPager2) _$_findCachedViewById(R.id.viewpager2);
        adapterPager.setAdapter(new TabPagerAdapter(this, this));
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabSelectionListener tabSelectionListener = new TabSelectionListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectionListener);
        ViewPager2 limitPager = (ViewPager2) _$_findCachedViewById(R.id.viewpager2);
        limitPager.setOffscreenPageLimit(1);
        // The mediator builds tabs from the pager adapter and TabTextStrategy, so it must be
        // attached after setAdapter, since TabLayoutMediator throws when the pager has no adapter.
        new com.google.android.material.tabs.TabLayoutMediator((TabLayout) _$_findCachedViewById(R.id.tabLayout), (ViewPager2) _$_findCachedViewById(R.id.viewpager2), new TabTextStrategy(this)).attach();
        ((TextView) _$_findCachedViewById(R.id.tv_close)).setOnClickListener(this);
    }

    /**
     * Checks the cache before calling findViewById on the root view. It returns null without
     * caching when getView is null, that is before onCreateView or after the view is destroyed. A
     * failed lookup stores null, so later calls search again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            View findViewById = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
