/*
 * Declares the typed fields of the sport_peak_item_layout_01 data-binding layout: four TextViews
 * for a record description, a single-max label, a unit and a value. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. bind hands the view to
 * ViewDataBinding.bind and narrows the returned binding to this type.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvefen.result.R;

public abstract class SportPeakItemLayout01Binding extends ViewDataBinding {
  @NonNull
  public final TextView textRecordDes;

  @NonNull
  public final TextView textSingleMax;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textValue;

  /**
   * _localFieldCount goes straight to the base class, and the four views are stored exactly as
   * given.
   */
  public SportPeakItemLayout01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textRecordDes, TextView textSingleMax, TextView textUnit, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textRecordDes = textRecordDes;
    this.textSingleMax = textSingleMax;
    this.textUnit = textUnit;
    this.textValue = textValue;
  }

  @NonNull
  public static SportPeakItemLayout01Binding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments, the null resolves to the component overload, so the view is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static SportPeakItemLayout01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SportPeakItemLayout01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportPeakItemLayout01Binding>inflateInternal(inflater, R.layout.sport_peak_item_layout_01, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SportPeakItemLayout01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportPeakItemLayout01Binding>inflateInternal(inflater, R.layout.sport_peak_item_layout_01, null, false, component);
  }

  public static SportPeakItemLayout01Binding bind(@NonNull View view) {
    // Uses a null component, the same one the non-deprecated inflate overloads pass.
    return bind(view, null);
  }

  @Deprecated
  public static SportPeakItemLayout01Binding bind(@NonNull View view, @Nullable Object component) {
    return (SportPeakItemLayout01Binding)bind(component, view, R.layout.sport_peak_item_layout_01);
  }
}
