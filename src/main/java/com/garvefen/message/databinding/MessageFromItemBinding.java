/*
 * Gives typed access to the views of the message_from_item layout: an avatar image and two text
 * views, one for a message and one for its time. The static factories all forward to
 * ViewDataBinding.bind or inflateInternal with that layout id and cast the result. The overloads
 * without a component pass null to the deprecated ones. No bindable variable is declared, so
 * callers fill the views through the public fields.
 */
package com.garvefen.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvefen.message.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class MessageFromItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView time;

    /**
     * The three views are fixed for the life of the binding. localFieldCount goes straight to
     * ViewDataBinding.
     */
    public MessageFromItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView avatar, TextView message, TextView time) {
        super(bindingComponent, view, localFieldCount);
        this.avatar = avatar;
        this.message = message;
        this.time = time;
    }

    /**
     * Expects a view inflated from message_from_item. It forwards with a null component.
     */
    public static MessageFromItemBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static MessageFromItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static MessageFromItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind resolves the concrete binding for this layout id, which makes the
        // cast hold.
        return (MessageFromItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.message_from_item);
    }

    @NonNull
    @Deprecated
    public static MessageFromItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the root, as a
        // RecyclerView adapter does.
        return (MessageFromItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_from_item, null, false, bindingComponent);
    }

    @NonNull
    public static MessageFromItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static MessageFromItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // viewGroup supplies layout params for the root. The root joins viewGroup only when
        // attachToParent is true.
        return (MessageFromItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_from_item, viewGroup, attachToParent, bindingComponent);
    }
}
