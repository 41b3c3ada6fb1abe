/*
 * Binds user_date_picker, a FrameLayout root that contains a ConstraintLayout, an action text view
 * and a framework DatePicker. inflate hands the new root to bind. bind looks up cl_bottom,
 * tv_action and user_date_pick in that order and throws a NullPointerException that names the
 * first one absent.
 */
package com.garvefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.user.R;

import androidx.viewbinding.ViewBinding;

public final class UserDatePickerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout clBottom;

  public final TextView tvAction;

  public final DatePicker userDatePick;

  private UserDatePickerBinding(FrameLayout rootView,
      ConstraintLayout clBottom, TextView tvAction,
      DatePicker userDatePick) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.tvAction = tvAction;
    this.userDatePick = userDatePick;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UserDatePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; it receives the view through addView,
   * and only when attachToParent is true.
   */
  public static UserDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserDatePickerBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.user_date_pick;
      DatePicker userDatePick = rootView.findViewById(id);
      if (userDatePick == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's return type and fails with ClassCastException on
      // any other root.
      return new UserDatePickerBinding((FrameLayout) rootView, clBottom, tvAction, userDatePick);
    }
    // If only user_date_pick is missing, the two earlier checks pass and the message carries
    // user_date_pick's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
