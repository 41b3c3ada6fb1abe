/*
 * Holds the typed fields of the sport_peak_item_layout data-binding layout: four TextViews for a
 * record description, a single-max label, a unit and a value. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id. bind passes the view to
 * ViewDataBinding.bind and casts the returned binding to this type.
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

public abstract class SportPeakItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textRecordDes;

  @NonNull
  public final TextView textSingleMax;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textValue;

  /**
   * The views are kept exactly as given, and _localFieldCount is only forwarded to the base class.
   */
  public SportPeakItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textRecordDes, TextView textSingleMax, TextView textUnit, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textRecordDes = textRecordDes;
    this.textSingleMax = textSingleMax;
    this.textUnit = textUnit;
    this.textValue = textValue;
  }

  @NonNull
  public static SportPeakItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null binds to the component parameter of the two-argument overload, so inflation uses no
    // parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static SportPeakItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SportPeakItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportPeakItemLayoutBinding>inflateInternal(inflater, R.layout.sport_peak_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SportPeakItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportPeakItemLayoutBinding>inflateInternal(inflater, R.layout.sport_peak_item_layout, null, false, component);
  }

  public static SportPeakItemLayoutBinding bind(@NonNull View view) {
    // Delegates with a null component, matching what the non-deprecated inflate overloads pass.
    return bind(view, null);
  }

  @Deprecated
  public static SportPeakItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SportPeakItemLayoutBinding)bind(component, view, R.layout.sport_peak_item_layout);
  }
}
