/*
 * Gives typed access to the views of the message_conversation_fragment layout: a back image, two
 * barriers, the message input, the messages list, the nickname label and the vs image. The static
 * factories either inflate that layout or attach to a view already inflated from it. All of them
 * end in ViewDataBinding.bind or inflateInternal with the same layout id, and the result is cast
 * to this type. The one- and three-argument overloads pass a null binding component to their
 * deprecated counterparts.
 */
package com.garvefen.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.message.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class MessageConversationFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final Barrier bottom;

    @NonNull
    public final EditText message;

    @NonNull
    public final RecyclerView messages;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final Barrier top;

    @NonNull
    public final ImageView vs;

    /**
     * Each view reference is assigned once here and stays fixed for the life of the binding.
     * localFieldCount goes to ViewDataBinding, which keeps one observer slot per local field.
     */
    public MessageConversationFragmentBinding(Object bindingComponent, View view, int localFieldCount, ImageView back, Barrier bottom, EditText message, RecyclerView messages, TextView nickname, Barrier top, ImageView vs) {
        super(bindingComponent, view, localFieldCount);
        this.back = back;
        this.bottom = bottom;
        this.message = message;
        this.messages = messages;
        this.nickname = nickname;
        this.top = top;
        this.vs = vs;
    }

    /**
     * Expects a view whose layout is message_conversation_fragment. It forwards to the
     * two-argument bind with a null component.
     */
    public static MessageConversationFragmentBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Inflates with no parent by going through the two-argument overload.
     */
    public static MessageConversationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static MessageConversationFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind checks the view against the layout id and returns the matching
        // concrete binding, which makes this cast hold.
        return (MessageConversationFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.message_conversation_fragment);
    }

    @NonNull
    @Deprecated
    public static MessageConversationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // There is no parent and the root is not attached, so the caller must add the returned
        // root view to a hierarchy itself.
        return (MessageConversationFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_conversation_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static MessageConversationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static MessageConversationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // viewGroup, when given, supplies layout params for the root. The root is added to
        // viewGroup only when attachToParent is true.
        return (MessageConversationFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_conversation_fragment, viewGroup, attachToParent, bindingComponent);
    }
}
