/*
 * Implements ResultItemActivityBinding by writing the title of the bound SecondResponse into the
 * unnamed TextView at binding index 1. The constructor gathers four views into an array with
 * mapBindings, stores the root and that TextView, and calls invalidateAll, so a first pass runs
 * even before any item is set. Two dirty bits drive rebinding: 0x1 is set by setItem and 0x2 by
 * invalidateAll. executeBindings takes and clears them under the object lock and rebinds when
 * either is present.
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

public class ResultItemActivityBindingImpl extends ResultItemActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to their slots in the bindings array; slots 0 and 1 are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity, 2);
    sViewsWithIds.put(R.id.forest, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public ResultItemActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ResultItemActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The flags field starts with every bit set; this call replaces it with 0x2, so the pending
    // pass reflects a full refresh.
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
    // Only BR.item is accepted; any other id returns false and changes nothing.
    if (BR.item == variableId) {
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
      // Copying and zeroing inside the lock means a setItem that arrives during binding sets its
      // bit again for the next pass instead of being cleared by this one. For example, flags 0x3
      // become local 0x3 and the field becomes 0.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SecondResponse item = mItem;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }


        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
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
