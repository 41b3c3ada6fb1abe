/*
 * Wraps the share_bottom_tab_layout view tree in a typed holder, so callers reach its logo, QR
 * code and equipment-type views without their own lookups. Both inflate overloads end in bind,
 * which checks each required child by id and throws on the first one missing. The root view also
 * fills the constraintLayoutShare field.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ShareBottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutShare;

  @NonNull
  public final TextView equipmentType;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  private ShareBottomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutShare, @NonNull TextView equipmentType,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.constraintLayoutShare = constraintLayoutShare;
    this.equipmentType = equipmentType;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the parent only
    // supplies layout parameters and the view is added by hand below. A null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.share_bottom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout constraintLayoutShare = (ConstraintLayout) rootView;

      id = R.id.equipment_type;
      TextView equipmentType = rootView.findViewById(id);
      if (equipmentType == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      return new ShareBottomTabLayoutBinding((ConstraintLayout) rootView, constraintLayoutShare,
          equipmentType, ivLogo, ivQrCode);
    }
    // Turns the id of the first missing view into its full resource name, for example
    // com.garvefen.result:id/ivLogo when only ivLogo is absent, so the error message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
