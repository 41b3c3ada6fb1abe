/*
 * Backs the conversation row with a concrete binding. It maps seven views into slots, keeps the
 * unread and time labels privately, and copies fields of the current Conversation into four text
 * views. setItem stores the item, raises dirty bit 1, notifies item observers and requests a
 * rebind. invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it writes the unread value, the nickname, and the last message's text and
 * time. It writes null wherever the item or its last message is missing. The avatar and online
 * views are located but never written here.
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

import com.garvefen.im.data.Conversation;
import com.garvefen.im.data.Message;
import com.garvefen.message.BR;
import com.garvefen.message.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MessageConversationItemBindingImpl extends MessageConversationItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1, filled with the conversation's unread value. It is not exposed through the base
     * class.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Slot 4, filled with the last message's time.
     */
    @NonNull
    private final TextView mboundView4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the avatar and online view are found by id. The root and the four text views in
        // slots 0 to 4 are the views whose tags the constructor clears.
        sparseIntArray.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.online, 6);
    }

    public MessageConversationItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 slots: the root, four text views, the avatar and the online view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String messageText;
        String unread;
        String nicknameText;
        String time;
        // The flags are read and cleared under the lock, so a setItem during the pass re-raises
        // its bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The item is read once, so every text in this pass comes from the same Conversation.
        Conversation conversation = this.mItem;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll. Either bit means all four
        // texts are recomputed together.
        if ((dirtyFlags & 3) != 0) {
            messageText = null;
            time = null;
            // A null item leaves all four texts null. An item without a last message still shows
            // unread and nickname, but clears the message and time.
            if (conversation != null) {
                unread = conversation.getUnread();
                Message lastMessage = conversation.getLastMessage();
                nicknameText = conversation.getNickname();
                if (lastMessage != null) {
                    time = lastMessage.getTime();
                    messageText = lastMessage.getMessage();
                }
            } else {
                nicknameText = null;
                unread = null;
            }
        } else {
            nicknameText = null;
            messageText = null;
            time = null;
            unread = null;
        }
        // This is the same test as above, so the values computed there are always the ones
        // written. For example, just after construction the flags are 2 and mItem is null, so each
        // of the four views receives null text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.content, messageText);
            TextViewBindingAdapter.setText(this.mboundView1, unread);
            TextViewBindingAdapter.setText(this.mboundView4, time);
            TextViewBindingAdapter.setText(this.nickname, nicknameText);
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
        // Only the item variable is accepted. Any other id returns false, which tells the caller
        // this layout does not declare that variable.
        if (BR.item != variableId) {
            return false;
        }
        setItem((Conversation) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites a pending bit 1, but mask 3 still triggers the full refresh.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private MessageConversationItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Base fields come from these slots: avatar from 5, content from 3, nickname from 2 and
        // online from 6.
        super(dataBindingComponent, view, 0, (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[6]);
        // invalidateAll below replaces these flags with 2 and requests the first pass.
        this.mDirtyFlags = -1;
        this.content.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        TextView unreadView = (TextView) bindings[1];
        this.mboundView1 = unreadView;
        unreadView.setTag(null);
        TextView timeView = (TextView) bindings[4];
        this.mboundView4 = timeView;
        timeView.setTag(null);
        this.nickname.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds this
        // instance.
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.garvefen.message.databinding.MessageConversationItemBinding
    public void setItem(@Nullable Conversation conversation) {
        // The field is assigned before the flag is raised, so any pass that sees bit 1 reads this
        // value.
        this.mItem = conversation;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property callbacks run right away. The view refresh waits for the rebind that
        // requestRebind schedules.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
