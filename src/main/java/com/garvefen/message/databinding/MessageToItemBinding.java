/*
 * Gives typed access to the views of the message_to_item layout: an avatar, a challenge label, a
 * content container, a message label and a time label. The static factories inflate the layout or
 * attach to an existing view, all through ViewDataBinding with that layout id. The overloads
 * without a component forward null to the deprecated ones. No bindable variable exists, so callers
 * set the view contents through these fields.
 */
package com.garvefen.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvefen.message.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class MessageToItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView challenge;

    /**
     * A LinearLayout rather than a text view, so code that fills this row places text in message
     * and uses content as its container.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView time;

    /**
     * The five views are fixed once assigned. localFieldCount is passed through to
     * ViewDataBinding.
     */
    public MessageToItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView avatar, TextView challenge, LinearLayout content, TextView message, TextView time) {
        super(bindingComponent, view, localFieldCount);
        this.avatar = avatar;
        this.challenge = challenge;
        this.content = content;
        this.message = message;
        this.time = time;
    }

    /**
     * Expects a view inflated from message_to_item. It forwards with a null component.
     */
    public static MessageToItemBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static MessageToItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static MessageToItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the concrete binding for this layout id, which makes the
        // cast hold.
        return (MessageToItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.message_to_item);
    }

    @NonNull
    @Deprecated
    public static MessageToItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root comes back detached, so the caller must add it to a parent.
        return (MessageToItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_to_item, null, false, bindingComponent);
    }

    @NonNull
    public static MessageToItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static MessageToItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is false, viewGroup only lends layout params to the root.
        return (MessageToItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.message_to_item, viewGroup, attachToParent, bindingComponent);
    }
}
