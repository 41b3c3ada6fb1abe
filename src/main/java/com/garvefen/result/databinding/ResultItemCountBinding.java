/*
 * Declares the abstract data binding for result_item_count with two TextViews, times and title,
 * and a bindable SecondResponse item whose setItem is abstract. All static factories pass the
 * result_item_count layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * overloads without a component delegate with null, and the binding's view fields come from the
 * constructor arguments.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvefen.result.R;
import com.garvefen.result.data.response.SecondResponse;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ResultItemCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView times;

  @NonNull
  public final TextView title;

  /**
   * Returned as is by getItem; nothing in this class writes it, so it stays null until something
   * else assigns it.
   */
  @Bindable
  public SecondResponse mItem;

  public ResultItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView times, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.times = times;
    this.title = title;
  }

  public abstract void setItem(@Nullable SecondResponse item);

  @Nullable
  public SecondResponse getItem() {
    return mItem;
  }

  @NonNull
  public static ResultItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The value read here is not used.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Uses the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ResultItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    // The value read here is not used.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ResultItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemCountBinding>inflateInternal(inflater, R.layout.result_item_count, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ResultItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached.
    return ViewDataBinding.<ResultItemCountBinding>inflateInternal(inflater, R.layout.result_item_count, null, false, component);
  }

  @NonNull
  public static ResultItemCountBinding bind(@NonNull View view) {
    // The value read here is not used.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ResultItemCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding for this layout id.
    return (ResultItemCountBinding)bind(component, view, R.layout.result_item_count);
  }
}
