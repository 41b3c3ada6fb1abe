/*
 * Backs the message_from_item row with a concrete binding that only locates views. The root,
 * avatar, time and message views fill four slots, and no expression is evaluated. executeBindings
 * only clears the dirty flags. The cycle of invalidateAll, requestRebind and hasPendingBindings
 * still runs, but it changes nothing on screen.
 */
package com.garvefen.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvefen.message.R;

public class MessageFromItemBindingImpl extends MessageFromItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Maps view ids to slots: avatar to 1, time to 2 and message to 3. Slot 0 is the root,
        // whose tag the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.message, 3);
    }

    public MessageFromItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 slots: the root plus the three ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There is nothing to write, so a pass just clears the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // Marks the binding pending and schedules a pass that clears the flag again.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private MessageFromItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The constructor arguments are ordered avatar, message, time, so slots 1, 3 and 2 are
        // passed in that order.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // hasPendingBindings reports true until the first pass, which invalidateAll below
        // schedules.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root so a later bind on that view returns this instance.
        setRootTag(view);
        invalidateAll();
    }
}
