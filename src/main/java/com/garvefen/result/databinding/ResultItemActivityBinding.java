/*
 * Declares the abstract data binding for result_item_activity: two ShapeableImageView fields and a
 * bindable SecondResponse item, with setItem left to a subclass such as
 * ResultItemActivityBindingImpl. Every static factory ends in ViewDataBinding, either
 * inflateInternal for new views or bind for existing ones, always with the result_item_activity
 * layout id. The overloads without a component argument pass null for it.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvefen.result.R;
import com.garvefen.result.data.response.SecondResponse;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ResultItemActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView activity;

  @NonNull
  public final ShapeableImageView forest;

  /**
   * Read by getItem and by the subclass when it rebinds. In the shown subclass it is written
   * through setItem, which also marks the binding dirty.
   */
  @Bindable
  public SecondResponse mItem;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the shown subclass
   * passes 0.
   */
  public ResultItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView activity, ShapeableImageView forest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activity = activity;
    this.forest = forest;
  }

  public abstract void setItem(@Nullable SecondResponse item);

  @Nullable
  public SecondResponse getItem() {
    return mItem;
  }

  @NonNull
  public static ResultItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The value read here is not used.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ResultItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The value read here is not used.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ResultItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged to the inflation, and the result is cast to this
    // binding type through the type argument.
    return ViewDataBinding.<ResultItemActivityBinding>inflateInternal(inflater, R.layout.result_item_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ResultItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResultItemActivityBinding>inflateInternal(inflater, R.layout.result_item_activity, null, false, component);
  }

  @NonNull
  public static ResultItemActivityBinding bind(@NonNull View view) {
    // The value read here is not used.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ResultItemActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for this layout id is cast to this type.
    return (ResultItemActivityBinding)bind(component, view, R.layout.result_item_activity);
  }
}
