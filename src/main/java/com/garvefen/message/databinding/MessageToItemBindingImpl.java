/*
 * Backs the message_to_item row with a concrete binding that only locates views. The root and five
 * id-bearing views fill six slots, and no expression is bound. executeBindings just clears the
 * dirty flags. Construction, invalidateAll and hasPendingBindings keep the usual pending-pass
 * cycle, but no pass changes any view.
 */
package com.garvefen.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvefen.message.R;

public class MessageToItemBindingImpl extends MessageToItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps view ids to slots: avatar 1, time 2, content 3, message 4, challenge 5. Slot 0 is
        // the root.
        sparseIntArray.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.challenge, 5);
    }

    public MessageToItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 slots: the root plus the five ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // No expressions exist, so a pass only clears the pending flags.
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
            // Marks the binding pending and requests a pass that only resets this flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private MessageToItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The constructor takes avatar, challenge, content, message, time, which come from slots
        // 1, 5, 3, 4 and 2.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // All bits set until invalidateAll below narrows them to 1 and schedules the first pass.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // root view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
