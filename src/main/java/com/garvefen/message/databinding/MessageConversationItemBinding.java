/*
 * Gives typed access to one conversation row of the message_conversation_item layout: the avatar,
 * the content and nickname labels, and the online view. It also holds a bindable Conversation. The
 * static factories inflate the layout or attach to an existing view, and all of them go through
 * ViewDataBinding with that layout id. The overloads without a component pass null. Callers supply
 * row data through setItem, which the concrete subclass implements so that a new Conversation also
 * schedules the text views to refresh.
 */
package com.garvefen.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvefen.im.data.Conversation;
import com.garvefen.message.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class MessageConversationItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView content;

    /**
     * Current row data, read back by getItem. Writing this field directly skips the dirty flag
     * that setItem raises, so the views would keep their old text.
     */
    @Bindable
    public Conversation mItem;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final View online;

    /**
     * Only the views that have ids are passed in. The remaining row views belong to the concrete
     * subclass.
     */
    public MessageConversationItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView avatar, TextView content, TextView nickname, View online) {
        super(bindingComponent, view, localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.nickname = nickname;
        this.online = online;
    }

    public static MessageConversationItemBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static MessageConversationItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Nullable
    public Conversation getItem() {
        return this.mItem;
    }

    /**
     * The implementation stores the value in mItem and requests a rebind. Null is accepted and
     * blanks the bound texts on the next pass.
     */
    public abstract void setItem(@Nullable Conversation conversation);

    @Deprecated
    public static MessageConversationItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind picks the concrete binding for message_conversation_item, which
        // makes this cast hold.
        return (MessageConversationItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.message_conversation_item);
    }

    @NonNull
    @Deprecated
    public static MessageConversationItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates detached, so the caller has to attach the returned root, as a RecyclerView does
        // with row views.
        return (MessageConversationItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_conversation_item, null, false, bindingComponent);
    }

    @NonNull
    public static MessageConversationItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static MessageConversationItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is false, viewGroup only supplies layout params for the root.
        return (MessageConversationItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_conversation_item, viewGroup, attachToParent, bindingComponent);
    }
}
