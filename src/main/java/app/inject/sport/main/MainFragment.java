/*
 * Builds the main screen: swipeable pages with matching tabs, plus an optional device toolbar
 * fragment looked up by route path. After the view is made, onViewCreated registers an init
 * action, places the toolbar, then builds tab titles and page classes from the stored device type
 * and joins them to the pager through a tab mediator. Views are fetched through an id-keyed cache
 * that onDestroyView empties, so lookups after a new view is made do not return old views. Tab
 * text grows and darkens when selected and shrinks when not.
 */
package app.inject.sport.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garvefen.database.db.DeviceType;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.competition.CompetitionListFragment;
import com.jalmezo.sport.ui.ease.EaseMainFragment;
import com.jalmezo.sport.ui.main.MainFragmentInitAction;
import com.jalmezo.sport.ui.realscene.RealSceneListFragment;
import com.jalmezo.sport.ui.workout.WorkoutListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.build.BuildFlavor;
import app.event.GeneralEvent;

@Route(path = "/tab/main")
public final class MainFragment extends GeneratedMainFragment {

    /**
     * Titles by position: initView refills this list so that index i names the page of fragment
     * class i, and the mediator reads it at each adapter position.
     */
    public final List<String> tabTitles = new ArrayList<>();
    public static final int DEFAULT_TAB_INDEX = 0;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        String orientation = String.valueOf(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops the views of the destroyed layout; without it, a recreated view
        // would be served stale references.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        GeneralEvent.INSTANCE.receive(this, new MainFragmentInitAction(this));
        if (!BuildFlavor.isBleToolbarDisabled()) {
            // The router gets the wrapped component context. A result that is not a Fragment,
            // including null, is ignored, and the toolbar slot stays empty.
            Object navigation = ARouter.getInstance().build("/device/bleToolbar").navigation(componentContext);
            if (navigation instanceof Fragment) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                childFragmentManager.beginTransaction()
                        .replace(R.id.ble_toolbar, (Fragment) navigation)
                        .commit();
            }
        }
        initView();
    }

    public final void initView() {
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.viewPager2);
        // With no view yet, or after it is destroyed, there is nothing to build, so the method
        // stops before touching preferences or titles.
        if (viewPager2 == null) {
            return;
        }
        // The motion state machine gets the same stored device type that picks the pages below.
        MotionStateMachine.INSTANCE.setDeviceType(ExtKt.getPreference().getDeviceType());
        // Clearing first keeps a repeat call from appending a second set of titles.
        tabTitles.clear();
        List<String> tabTitles = this.tabTitles;
        String string = getString(R.string.quick_start);
        tabTitles.add(string);
        String string2 = getString(R.string.workout);
        tabTitles.add(string2);
        String string3 = getString(R.string.competition);
        tabTitles.add(string3);
        ViewPager2 viewPager22 = (ViewPager2) _$_findCachedViewById(R.id.viewPager2);
        // Orientation 0 is ViewPager2's horizontal setting.
        viewPager22.setOrientation(0);
        // The list gives each position its page class. A bike gets four pages; every other device
        // type gets three.
        final List fragmentList = new ArrayList();
        fragmentList.add(EaseMainFragment.class);
        fragmentList.add(WorkoutListFragment.class);
        fragmentList.add(CompetitionListFragment.class);
        int currentDeviceType = ExtKt.getPreference().getDeviceType();
        DeviceType deviceType = DeviceType.BIKE;
        // The real scene tab is only offered for bikes
        if (currentDeviceType == 1) {
            // A title and a class are appended together here, so both lists keep the same length.
            // Device type 1 gives four titles and four classes; any other type gives three of
            // each.
            List<String> tabTitles2 = this.tabTitles;
            String string4 = getString(R.string.real_scene);
            tabTitles2.add(string4);
            fragmentList.add(RealSceneListFragment.class);
        }
        ViewPager2 viewPager23 = (ViewPager2) _$_findCachedViewById(R.id.viewPager2);
        viewPager23.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public int getItemCount() {
                // The page count comes from the class list. onConfigureTab reads a title for every
                // such position, so the two lists must stay equal in length.
                return fragmentList.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // A page that was removed is asked for again, so each call makes a new fragment of
                // the listed class.
                return getChildFragmentManager().getFragmentFactory().instantiate(requireContext().getClassLoader(), ((Class<?>) fragmentList.get(position)).getName());
            }
        });
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MainFragment.updateTabTextStyle(MainFragment.this, tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MainFragment.updateTabTextStyle(MainFragment.this, tab, false);
            }
        };
        // Register the listener only once
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        ViewPager2 viewPager24 = (ViewPager2) _$_findCachedViewById(R.id.viewPager2);
        // Keeps one page on each side of the current page alive beyond the visible one.
        viewPager24.setOffscreenPageLimit(1);
        // attach builds one tab per adapter position and calls onConfigureTab for each.
        new TabLayoutMediator((TabLayout) _$_findCachedViewById(R.id.tabLayout), (ViewPager2) _$_findCachedViewById(R.id.viewPager2), new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                // Each tab gets its own inflated view, and its text is the title with a space
                // appended, e.g. "Workout ".
                View customView = LayoutInflater.from(MainFragment.this.getActivity()).inflate(R.layout.item_main_tab, null);
                View findViewById = customView.findViewById(R.id.tabText);
                ((TextView) findViewById).setText(((String) MainFragment.this.tabTitles.get(position)) + " ");
                tab.setCustomView(customView);
            }
        }).attach();
    }

    /**
     * Finds the text view through the tab's custom view; a null tab, or one without a custom view,
     * changes nothing. Selected tabs get size 20 and the black colour, others size 14 and
     * black_03. The one-argument setTextSize takes scaled pixels.
     */
    public static final void updateTabTextStyle(MainFragment mainFragment, TabLayout.Tab tab, boolean selected) {
        TextView textView = null;
        View view = tab != null ? tab.getCustomView() : null;
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.tabText);
        }
        if (selected) {
            if (textView != null) {
                textView.setTextSize(20.0f);
            }
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(mainFragment.requireContext(), R.color.black));
                return;
            }
            return;
        }
        if (textView != null) {
            textView.setTextSize(14.0f);
        }
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(mainFragment.requireContext(), R.color.black_03));
        }
    }


    /**
     * Maps ids to views for _$_findCachedViewById; created on the first lookup and emptied when
     * the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A hit returns at once; an id that is missing, or was stored earlier as null, falls
        // through to a fresh lookup.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Without a view, before onCreateView or after destruction, nothing is cached and null is
        // returned.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // The result is stored even when findViewById gave null, as for an id absent from the
        // layout.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
