/*
 * Maps layout resource ids and view tags to the binding classes of this module's four layouts. It
 * also maps binding variable ids to their names and lists the further mappers that handle other
 * modules' layouts. getDataBinder turns an android layout id into a local id, checks that the root
 * view's tag names the expected layout, and builds the matching binding. getLayoutId does the
 * reverse lookup, from tag to layout id.
 */
package com.garvefen.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvefen.message.databinding.MessageConversationFragmentBindingImpl;
import com.garvefen.message.databinding.MessageConversationItemBindingImpl;
import com.garvefen.message.databinding.MessageFromItemBindingImpl;
import com.garvefen.message.databinding.MessageToItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of this module's layouts".
   */
  private static final int LAYOUT_MESSAGECONVERSATIONFRAGMENT = 1;

  private static final int LAYOUT_MESSAGECONVERSATIONITEM = 2;

  private static final int LAYOUT_MESSAGEFROMITEM = 3;

  private static final int LAYOUT_MESSAGETOITEM = 4;

  /**
   * Built once in the static block below. Its size of 4 matches the four entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_conversation_fragment, LAYOUT_MESSAGECONVERSATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_conversation_item, LAYOUT_MESSAGECONVERSATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_from_item, LAYOUT_MESSAGEFROMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_to_item, LAYOUT_MESSAGETOITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.message_from_item gives 3. Any layout id not put into the map gives 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from the inflated layout. A view without one cannot be matched to a layout,
      // so the call fails hard instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MESSAGECONVERSATIONFRAGMENT: {
          // The tag must match exactly, "_0" suffix included. A tag from any other layout throws
          // IllegalArgumentException and names the tag it received.
          if ("layout/message_conversation_fragment_0".equals(tag)) {
            return new MessageConversationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_conversation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGECONVERSATIONITEM: {
          if ("layout/message_conversation_item_0".equals(tag)) {
            return new MessageConversationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_conversation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFROMITEM: {
          if ("layout/message_from_item_0".equals(tag)) {
            return new MessageFromItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_from_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGETOITEM: {
          if ("layout/message_to_item_0".equals(tag)) {
            return new MessageToItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_to_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout, so the caller can ask
    // another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null. For a known layout, the first view must carry a tag, but
    // this method builds no binding from an array of views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unknown tag give 0, which means no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, so any id other than 0 or 1
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These two mappers handle layouts outside this module, from the androidx binding adapters
    // library and from the com.chad library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids and their names: 0 is "_all" and 1 is "item".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Root view tags mapped to layout ids. This is the inverse of the tag checks in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/message_conversation_fragment_0", R.layout.message_conversation_fragment);
      sKeys.put("layout/message_conversation_item_0", R.layout.message_conversation_item);
      sKeys.put("layout/message_from_item_0", R.layout.message_from_item);
      sKeys.put("layout/message_to_item_0", R.layout.message_to_item);
    }
  }
}
