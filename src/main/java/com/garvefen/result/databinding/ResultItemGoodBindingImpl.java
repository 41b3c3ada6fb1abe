/*
 * Fills a goods card from a SecondResponse. The item's title and more text go into two TextViews,
 * and the item names of the first two list entries go into firstName and secondName. setItem and
 * invalidateAll set bits in mDirtyFlags under this object's lock and request a rebind.
 * executeBindings snapshots and clears those bits, reads the item, its list and both entries with
 * a null check at each step, then writes the four TextViews. The other eight views, including
 * subtitle, are only found by id and are not written here.
 */
package com.garvefen.result.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvefen.result.BR;
import com.garvefen.result.R;

public class ResultItemGoodBindingImpl extends ResultItemGoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Id-only views with their slots in the bindings array; slots 1 to 4 hold the tagged
        // TextViews that executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.credit, 6);
        sViewsWithIds.put(R.id.first, 7);
        sViewsWithIds.put(R.id.second, 8);
        sViewsWithIds.put(R.id.first_image, 9);
        sViewsWithIds.put(R.id.point, 10);
        sViewsWithIds.put(R.id.second_image, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
    }


    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidate; the constructor's invalidateAll replaces
     * the all-ones start value with 2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any flags with the invalidate bit; since executeBindings tests 0x3, the
            // effect on the views matches a new item.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids are refused and reported with false.
        if (BR.item == variableId) {
            setItem((com.garvefen.result.data.response.SecondResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garvefen.result.data.response.SecondResponse Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending invalidate bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setItem during this pass marks a new bit and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemMore = null;
        com.garvefen.result.data.response.SecondResponse.Item secondItem = null;
        java.lang.String secondItemName = null;
        com.garvefen.result.data.response.SecondResponse.Item firstItem = null;
        java.lang.String firstItemName = null;
        java.util.List<com.garvefen.result.data.response.SecondResponse.Item> itemList = null;
        com.garvefen.result.data.response.SecondResponse item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.list
                    itemList = item.getList();
                    // read item.more
                    itemMore = item.getMore();
                }


                if (itemList != null) {
                    // read item.list.get(0)
                    firstItem = getFromList(itemList, 0);
                }


                if (firstItem != null) {
                    // read item.list.get(0).itemName
                    firstItemName = firstItem.getItemName();
                }


                if (itemList != null) {
                    // read item.list.get(1)
                    secondItem = getFromList(itemList, 1);
                }


                if (secondItem != null) {
                    // read item.list.get(1).itemName
                    secondItemName = secondItem.getItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, firstItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.more, itemMore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondName, secondItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    public ResultItemGoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexed by the binding tags in the layout and by sViewsWithIds: 0 root,
        // 1 title, 2 more, 3 firstName, 4 secondName, 5 to 12 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ResultItemGoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0 /* numBindings */
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
        );
        // firstName was already assigned by the super call, so it can be untagged before
        // mboundView0 is read from the array.
        this.firstName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.secondName.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass so all four TextViews receive the current item.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
