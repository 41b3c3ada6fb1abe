/*
 * Wraps the jiesuan_course_layout layout, rooted at a ConstraintLayout, in a holder of typed,
 * final view references. The inflate overloads build the tree and pass its root to bind, and bind
 * also accepts an existing root. bind takes the root as constraintLayout1, finds the status image
 * and text by ID, and constructs the holder once both are present. Otherwise it throws a
 * NullPointerException naming the missing view.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class JiesuanCourseLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Assigned from the same cast root as rootView, so both fields refer to one object.
   */
  public final ConstraintLayout constraintLayout1;

  public final ImageView imgStatus;

  public final TextView textStatus;

  private JiesuanCourseLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout1, ImageView imgStatus, TextView textStatus) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.imgStatus = imgStatus;
    this.textStatus = textStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JiesuanCourseLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JiesuanCourseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here, and the attach is a separate step that needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.jiesuan_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JiesuanCourseLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    missingId: {
      // A root of the wrong type fails here with ClassCastException, before either child lookup.
      ConstraintLayout constraintLayout1 = (ConstraintLayout) rootView;

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      return new JiesuanCourseLayoutBinding((ConstraintLayout) rootView, constraintLayout1,
          imgStatus, textStatus);
    }
    // After a break, id is the ID of the failed lookup. For example, if img_status is missing, the
    // message names img_status even if text_status is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
