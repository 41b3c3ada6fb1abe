/*
 * Binds result_item_checkout_data, a LinearLayout root with two TextViews found by id as
 * tv_data_name and tv_data_value. inflate creates the view detached, adds it to the parent only
 * when attachToParent is true, and hands it to bind. bind throws a NullPointerException naming the
 * first id not found.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ResultItemCheckoutDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDataName;

  @NonNull
  public final TextView tvDataValue;

  private ResultItemCheckoutDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDataName, @NonNull TextView tvDataValue) {
    this.rootView = rootView;
    this.tvDataName = tvDataName;
    this.tvDataValue = tvDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemCheckoutDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultItemCheckoutDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching is left to the addView call below,
    // so the method binds the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.result_item_checkout_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemCheckoutDataBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_data_name;
      TextView tvDataName = rootView.findViewById(id);
      if (tvDataName == null) {
        break missingId;
      }

      id = R.id.tv_data_value;
      TextView tvDataValue = rootView.findViewById(id);
      if (tvDataValue == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for this cast.
      return new ResultItemCheckoutDataBinding((LinearLayout) rootView, tvDataName, tvDataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
