/*
 * Binds the result_adapter_sum_sport_data layout, rooted at a LinearLayout, to five typed child
 * references. inflate creates the tree and passes its root to bind. bind finds each child by ID in
 * a fixed order and builds the binding, or throws naming the first ID that is missing.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class ResultAdapterSumSportDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clInfo;

  /**
   * Looked up by ID, unlike the root. If the root itself carried ll_parent, findViewById would
   * return the root, because the search checks the view it is called on first.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private ResultAdapterSumSportDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clInfo, @NonNull LinearLayout llParent, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.llParent = llParent;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultAdapterSumSportDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultAdapterSumSportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent's layout params; it is attached below only if attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.result_adapter_sum_sport_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultAdapterSumSportDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The ID is stored before each lookup so the failure path can name exactly which view was
      // absent.
      id = R.id.cl_info;
      LinearLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ResultAdapterSumSportDataBinding((LinearLayout) rootView, clInfo, llParent, tvInfo,
          tvName, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
