/*
 * Implements ResultItemArticleBinding by filling seven text views from a SecondResponse: its
 * title, plus the title, praised count and view count of its list entries 0 and 1. The constructor
 * maps fourteen views into an array and keeps five unnamed ones (the root and four TextViews). It
 * then clears the tags of the bound text views and invalidates everything. setItem sets dirty bit
 * 0x1 and invalidateAll sets 0x2; executeBindings takes and clears them under the lock. It then
 * reads values defensively, so a null item, null list or short list leaves strings null and counts
 * 0.
 */
package com.garvefen.result.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvefen.result.BR;
import com.garvefen.result.R;
import com.garvefen.result.data.response.SecondResponse;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextHelper;

public class ResultItemArticleBindingImpl extends ResultItemArticleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views listed here map to slots 8 through 13 and are not written by executeBindings; slot 0
    // is the root and slots 1 to 7 are the text views it fills.
    sViewsWithIds.put(R.id.first, 8);
    sViewsWithIds.put(R.id.first_bottom, 9);
    sViewsWithIds.put(R.id.first_praise, 10);
    sViewsWithIds.put(R.id.second, 11);
    sViewsWithIds.put(R.id.second_bottom, 12);
    sViewsWithIds.put(R.id.second_praise, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView7;

  public ResultItemArticleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the size of the bindings array, covering slots 0 through 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ResultItemArticleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 becomes firstPraisedCount, slot 6 secondPraisedCount and slot 1 title; slots 2, 4, 5
    // and 7 are kept only in the private fields below.
    super(bindingComponent, root, 0
      , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
      , (android.view.View) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[3]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
      , (android.view.View) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[1]
      );
    this.firstPraisedCount.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.secondPraisedCount.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Runs after all fields are set, replacing the all-ones initial flags with 0x2, so the first
    // pass binds even when no item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      // A value of a type other than SecondResponse throws ClassCastException at this cast.
      setItem((SecondResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SecondResponse Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing keeps a pending 0x2 from invalidateAll, so both bits may be set together as 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed as one step under the lock, so a concurrent setItem sets its
      // bit for a later pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SecondResponse item = mItem;
    java.lang.String stringValueOfItemListGet1ViewedCount = null;
    int itemListGet0ViewedCount = 0;
    java.lang.String itemListGet0PraisedCount = null;
    java.util.List<com.garvefen.result.data.response.SecondResponse.Item> itemList = null;
    java.lang.String itemListGet1Title = null;
    com.garvefen.result.data.response.SecondResponse.Item itemListGet1 = null;
    java.lang.String itemListGet1PraisedCount = null;
    java.lang.String itemTitle = null;
    com.garvefen.result.data.response.SecondResponse.Item itemListGet0 = null;
    java.lang.String stringValueOfitemListGet0ViewedCount = null;
    int itemListGet1ViewedCount = 0;
    java.lang.String itemListGet0Title = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.list
            itemList = item.getList();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getFromList returns null instead of throwing when the index is out of range, so a
            // list with one entry yields a null second entry.
            if (itemList != null) {
                // read item.list.get(1)
                itemListGet1 = ViewDataBinding.getFromList(itemList, 1);
                // read item.list.get(0)
                itemListGet0 = ViewDataBinding.getFromList(itemList, 0);
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // With no second entry, the second title and praised count stay null and its view
                // count stays 0.
                if (itemListGet1 != null) {
                    // read item.list.get(1).praisedCount
                    itemListGet1PraisedCount = itemListGet1.getPraisedCount();
                    // read item.list.get(1).title
                    itemListGet1Title = itemListGet1.getTitle();
                    // read item.list.get(1).viewedCount
                    itemListGet1ViewedCount = itemListGet1.getViewedCount();
                }
                if (itemListGet0 != null) {
                    // read item.list.get(0).title
                    itemListGet0Title = itemListGet0.getTitle();
                    // read item.list.get(0).praisedCount
                    itemListGet0PraisedCount = itemListGet0.getPraisedCount();
                    // read item.list.get(0).viewedCount
                    itemListGet0ViewedCount = itemListGet0.getViewedCount();
                }
            }
        }


                // Both strings are built on every pass that reaches this point, from 0 when the
                // entry is missing. For example, a list of one entry still gets the suffix text
                // built from 0 for the second row.
                stringValueOfItemListGet1ViewedCount = TextHelper.concatIntString(itemListGet1ViewedCount, "人看过");
                stringValueOfitemListGet0ViewedCount = TextHelper.concatIntString(itemListGet0ViewedCount, "人看过");


        if ((dirtyFlags & 0x3L) != 0) {

            // Slot to value: slots 3 and 2 show entry 0's praised count and title, slot 4 its view
            // text, slots 5 and 6 entry 1's title and praised count, slot 7 its view text, and
            // slot 1 the item title.
            TextViewBindingAdapter.setText(this.firstPraisedCount, itemListGet0PraisedCount);
            TextViewBindingAdapter.setText(this.mboundView2, itemListGet0Title);
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfitemListGet0ViewedCount);
            TextViewBindingAdapter.setText(this.mboundView5, itemListGet1Title);
            TextViewBindingAdapter.setText(this.mboundView7, stringValueOfItemListGet1ViewedCount);
            TextViewBindingAdapter.setText(this.secondPraisedCount, itemListGet1PraisedCount);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
