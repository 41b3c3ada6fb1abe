/*
 * Abstract data-binding holder for result_item_scan. It exposes four views as public final fields
 * and stores the SecondResponse in mItem, while the generated subclass supplies setItem. Static
 * inflate and bind overloads create the binding from a fresh inflation or from an existing view.
 * They go through ViewDataBinding helpers keyed on R.layout.result_item_scan.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvefen.result.R;
import com.garvefen.result.data.response.SecondResponse;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ResultItemScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView scan;

  /**
   * Reference last stored by setItem; getItem returns it directly.
   */
  @Bindable
  public SecondResponse mItem;

  public ResultItemScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, View background, ImageView close, TextView scan) {
    // The base class sizes its table of observed fields from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.background = background;
    this.close = close;
    this.scan = scan;
  }

  /**
   * Implemented by the generated subclass for this layout.
   */
  public abstract void setItem(@Nullable SecondResponse item);

  @Nullable
  public SecondResponse getItem() {
    return mItem;
  }

  @NonNull
  public static ResultItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the shared default; the component passed on is null
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ResultItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ResultItemScanBinding>inflateInternal(inflater, R.layout.result_item_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemScanBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the shared default; the component passed on is null
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ResultItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate that forwards the caller's component.
    return ViewDataBinding.<ResultItemScanBinding>inflateInternal(inflater, R.layout.result_item_scan, null, false, component);
  }

  @NonNull
  public static ResultItemScanBinding bind(@NonNull View view) {
    // reads the shared default; the component passed on is null
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ResultItemScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated result_item_scan layout so the layout id resolves
    // to this binding.
    return ViewDataBinding.<ResultItemScanBinding>bind(component, view, R.layout.result_item_scan);
  }
}
