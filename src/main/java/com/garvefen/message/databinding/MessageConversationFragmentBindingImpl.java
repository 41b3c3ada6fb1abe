/*
 * Backs the conversation fragment layout with a concrete binding. It walks the inflated tree once,
 * fills eight view slots and hands seven of them to the base-class fields. Its only bound step
 * calls ExtKt.radius on the message input with 5. That call runs whenever dirty bit 1 is set.
 * Construction ends in invalidateAll, which sets that bit and requests a rebind, so the step runs
 * on the first pass. Later passes do nothing unless invalidateAll runs again.
 */
package com.garvefen.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.message.ExtKt;
import com.garvefen.message.R;

public class MessageConversationFragmentBindingImpl extends MessageConversationFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Maps view ids to slot indices in the array that mapBindings fills. Slot 0 (root) and
        // slot 1 (message input) are not listed here. They are the views whose tags the
        // constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.messages, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.vs, 7);
    }

    public MessageConversationFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the slot count: the root, the message input and the six ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. An invalidateAll that arrives during the
        // pass sets the bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is the only flag used here, and invalidateAll sets it.
        if ((1 & dirtyFlags) != 0) {
            ExtKt.radius(this.message, 5);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough because bit 1 is the only flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private MessageConversationFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot indices match sViewsWithIds, with the message input taken from slot 1.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (Barrier) bindings[6], (EditText) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[3], (Barrier) bindings[4], (ImageView) bindings[7]);
        // With all bits set, hasPendingBindings reports true from the start. invalidateAll below
        // narrows the flags to 1 and schedules the first pass.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The tags used to locate the root and the message input are cleared once the slots are
        // filled.
        constraintLayout.setTag(null);
        this.message.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this instance.
        setRootTag(view);
        invalidateAll();
    }
}
