/*
 * Fills an episode card from a SecondResponse. The title, subtitle and more strings go straight
 * into TextViews, and the first entry of the item's list supplies a title and a summary line of
 * minutes and finished count. setItem and invalidateAll set bits in mDirtyFlags under this
 * object's lock and request a rebind. executeBindings snapshots and clears those bits, walks the
 * item, its list and the first entry with a null check at each step, then writes all five
 * TextViews. The image, level_type and first_bottom views are only located by id and are not
 * written here.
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

public class ResultItemEpisodeBindingImpl extends ResultItemEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag; each number is the view's slot
        // in the bindings array, after slots 0 to 5, which the tagged views use.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.level_type, 7);
        sViewsWithIds.put(R.id.first_bottom, 8);
    }


    private long mDirtyFlags = -1L;

    public ResultItemEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 title, 2 subtitle, 3 more, 4 and 5 the first entry's title
        // and summary, and 6 to 8 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ResultItemEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0 /* numBindings */
                , (android.view.View) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.more.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first pass so every TextView gets the current item's text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any flags with the invalidate bit; executeBindings tests 0x3, so this bit
            // alone rewrites every view.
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
        // Only the item variable is known; any other id returns false so callers can tell it was
        // not applied.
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
            // ORing keeps a pending invalidate bit, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem during this pass sets a fresh bit and
            // schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String firstItemTitle = null;
        int firstItemDuration = 0;
        java.lang.String firstItemSummary = null;
        com.garvefen.result.data.response.SecondResponse.Item firstItem = null;
        java.util.List<com.garvefen.result.data.response.SecondResponse.Item> itemList = null;
        int firstItemFinishedCount = 0;
        java.lang.String itemMore = null;
        java.lang.String itemSubtitle = null;
        com.garvefen.result.data.response.SecondResponse item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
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
                    // read item.list.get(0).duration
                    firstItemDuration = firstItem.getDuration();
                    // read item.list.get(0).finishedCount
                    firstItemFinishedCount = firstItem.getFinishedCount();
                    // read item.list.get(0).title
                    firstItemTitle = firstItem.getTitle();
                }
                // (item.list.get(0).duration / 60) + "min · " + item.list.get(0).finishedCount + "人已完成"
                firstItemSummary = ((firstItemDuration) / (60)) + "min · " + firstItemFinishedCount + "人已完成";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings from a null item, list or entry are passed through, so those TextViews
            // show no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, firstItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, firstItemSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.more, itemMore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
