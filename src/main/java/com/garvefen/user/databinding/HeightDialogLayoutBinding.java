/*
 * Gives typed access to the two text views and the WheelView of height_dialog_layout. inflate
 * creates the views and passes the root to bind. bind resolves tvCancel, tvDone and wheel in that
 * order and throws on the first one absent, so a returned binding has all three set.
 */
package com.garvefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvefen.user.R;
import com.contrarywind.view.WheelView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.height_dialog_layout: the cancel and done buttons and the WheelView wheel.
 */
public final class HeightDialogLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvDone;

  public final WheelView wheel;

  private HeightDialogLayoutBinding(LinearLayout rootView, TextView tvCancel, TextView tvDone,
      WheelView wheel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wheel = wheel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeightDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate itself never attaches the layout; attachToParent only controls the later addView, so
   * bind gets the LinearLayout root rather than parent.
   */
  public static HeightDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.height_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeightDialogLayoutBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.wheel;
      WheelView wheel = rootView.findViewById(id);
      if (wheel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast fails with ClassCastException.
      return new HeightDialogLayoutBinding((LinearLayout) rootView, tvCancel, tvDone, wheel);
    }
    // If the layout lacks R.id.wheel, the two earlier lookups succeed, id is left at R.id.wheel,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
