/*
 * Data binding mapper for this module's layouts. It maps layout resource ids to small local ids,
 * checks the root view's tag, and creates the matching binding class. getLayoutId turns a tag back
 * into a layout id, and convertBrIdToString names binding variable ids. Unknown layouts give null
 * or 0 rather than an error. For example, getLayoutId("layout/result_item_good_0") returns
 * R.layout.result_item_good, and passing that id with a view tagged the same way returns a
 * ResultItemGoodBindingImpl.
 */
package com.garvefen.result;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvefen.result.databinding.ResultItemActivityBindingImpl;
import com.garvefen.result.databinding.ResultItemArticleBindingImpl;
import com.garvefen.result.databinding.ResultItemCountBindingImpl;
import com.garvefen.result.databinding.ResultItemEpisodeBindingImpl;
import com.garvefen.result.databinding.ResultItemGoodBindingImpl;
import com.garvefen.result.databinding.ResultItemScanBindingImpl;
import com.garvefen.result.databinding.ResultSecondFragmentBindingImpl;
import com.garvefen.result.databinding.SportPeakItemLayout01BindingImpl;
import com.garvefen.result.databinding.SportPeakItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_RESULTITEMACTIVITY = 1;

  private static final int LAYOUT_RESULTITEMARTICLE = 2;

  private static final int LAYOUT_RESULTITEMCOUNT = 3;

  private static final int LAYOUT_RESULTITEMEPISODE = 4;

  private static final int LAYOUT_RESULTITEMGOOD = 5;

  private static final int LAYOUT_RESULTITEMSCAN = 6;

  private static final int LAYOUT_RESULTSECONDFRAGMENT = 7;

  private static final int LAYOUT_SPORTPEAKITEMLAYOUT = 8;

  private static final int LAYOUT_SPORTPEAKITEMLAYOUT01 = 9;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The table is filled once in
   * the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each of the nine layouts gets a distinct local id, which the switch in getDataBinder
    // dispatches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvefen.result.R.layout.result_item_activity, LAYOUT_RESULTITEMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvefen.result.R.layout.result_item_article, LAYOUT_RESULTITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvefen.result.R.layout.result_item_count, LAYOUT_RESULTITEMCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvefen.result.R.layout.result_item_episode, LAYOUT_RESULTITEMEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvefen.result.R.layout.result_item_good, LAYOUT_RESULTITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvefen.result.R.layout.result_item_scan, LAYOUT_RESULTITEMSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvefen.result.R.layout.result_second_fragment, LAYOUT_RESULTSECONDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvefen.result.R.layout.sport_peak_item_layout, LAYOUT_SPORTPEAKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garvefen.result.R.layout.sport_peak_item_layout_01, LAYOUT_SPORTPEAKITEMLAYOUT01);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Dependent mappers for the base adapters library and the com.chad.library package. The
    // capacity matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table gives 0, which skips the switch and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every handled layout needs a tagged root view, so a null tag is treated as misuse rather
      // than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RESULTITEMACTIVITY: {
          // The tag must equal the exact string registered in LayoutIdLookup, and any other tag
          // throws instead of returning null.
          if("layout/result_item_activity_0".equals(tag)) {
            return new ResultItemActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMARTICLE: {
          if("layout/result_item_article_0".equals(tag)) {
            return new ResultItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMCOUNT: {
          if("layout/result_item_count_0".equals(tag)) {
            return new ResultItemCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_count is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMEPISODE: {
          if("layout/result_item_episode_0".equals(tag)) {
            return new ResultItemEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMGOOD: {
          if("layout/result_item_good_0".equals(tag)) {
            return new ResultItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMSCAN: {
          if("layout/result_item_scan_0".equals(tag)) {
            return new ResultItemScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTSECONDFRAGMENT: {
          if("layout/result_second_fragment_0".equals(tag)) {
            return new ResultSecondFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_second_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTPEAKITEMLAYOUT: {
          // equals compares whole strings, so this tag and sport_peak_item_layout_01_0 never match
          // each other even though their names share a prefix.
          if("layout/sport_peak_item_layout_0".equals(tag)) {
            return new SportPeakItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_peak_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTPEAKITEMLAYOUT01: {
          if("layout/sport_peak_item_layout_01_0".equals(tag)) {
            return new SportPeakItemLayout01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_peak_item_layout_01 is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids get here, because every case either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unregistered tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // HashMap.get returns null for an unknown tag, and returning 0 avoids unboxing that null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // With no views there is nothing to bind, so the layout id is not even checked.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is handled in this multi-view form, so even a known layout with a tagged first
      // view ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not present in BrIdLookup.
    String tmpVal = BrIdLookup.namesById.get(localId);
    return tmpVal;
  }

  public static class BrIdLookup {
    /**
     * Binding variable ids paired with their names, where 0 is _all and 1 is item.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(2);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "item");
    }
  }

  public static class LayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, and values are the matching layout
     * resource ids. Both must stay in step so that a resolved tag is also accepted by the binder.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(9);

    static {
      layoutIdsByTag.put("layout/result_item_activity_0", com.garvefen.result.R.layout.result_item_activity);
      layoutIdsByTag.put("layout/result_item_article_0", com.garvefen.result.R.layout.result_item_article);
      layoutIdsByTag.put("layout/result_item_count_0", com.garvefen.result.R.layout.result_item_count);
      layoutIdsByTag.put("layout/result_item_episode_0", com.garvefen.result.R.layout.result_item_episode);
      layoutIdsByTag.put("layout/result_item_good_0", com.garvefen.result.R.layout.result_item_good);
      layoutIdsByTag.put("layout/result_item_scan_0", com.garvefen.result.R.layout.result_item_scan);
      layoutIdsByTag.put("layout/result_second_fragment_0", com.garvefen.result.R.layout.result_second_fragment);
      layoutIdsByTag.put("layout/sport_peak_item_layout_0", com.garvefen.result.R.layout.sport_peak_item_layout);
      layoutIdsByTag.put("layout/sport_peak_item_layout_01_0", com.garvefen.result.R.layout.sport_peak_item_layout_01);
    }
  }
}
