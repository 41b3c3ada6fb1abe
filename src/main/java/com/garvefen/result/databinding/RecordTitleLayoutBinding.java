/*
 * Wraps the record_title_layout layout, rooted at a ConstraintLayout, in a holder of typed, final
 * view references. The inflate overloads create the tree and forward its root to bind, which also
 * accepts an existing root. bind finds three RadioButtons and a RadioGroup by ID and builds the
 * holder only when all four exist. Otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class RecordTitleLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioButton radioCollectedCourse;

  /**
   * Found by ID under the root, so unlike the root-typed fields in the other holders, this
   * RadioGroup is a distinct object from rootView.
   */
  public final RadioGroup radioGroupTitle;

  public final RadioButton radioJoinedCourse;

  public final RadioButton radioOldCourse;

  private RecordTitleLayoutBinding(ConstraintLayout rootView, RadioButton radioCollectedCourse,
      RadioGroup radioGroupTitle, RadioButton radioJoinedCourse, RadioButton radioOldCourse) {
    this.rootView = rootView;
    this.radioCollectedCourse = radioCollectedCourse;
    this.radioGroupTitle = radioGroupTitle;
    this.radioJoinedCourse = radioJoinedCourse;
    this.radioOldCourse = radioOldCourse;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecordTitleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent provide only layout params. The separate addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordTitleLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    // Lookups run in this order: radio_collected_course, radio_group_title, radio_joined_course,
    // radio_old_course. For example, if radio_group_title and radio_old_course are both absent,
    // the break leaves id on radio_group_title, and only that name is reported.
    missingId: {
      id = R.id.radio_collected_course;
      RadioButton radioCollectedCourse = rootView.findViewById(id);
      if (radioCollectedCourse == null) {
        break missingId;
      }

      id = R.id.radio_group_title;
      RadioGroup radioGroupTitle = rootView.findViewById(id);
      if (radioGroupTitle == null) {
        break missingId;
      }

      id = R.id.radio_joined_course;
      RadioButton radioJoinedCourse = rootView.findViewById(id);
      if (radioJoinedCourse == null) {
        break missingId;
      }

      id = R.id.radio_old_course;
      RadioButton radioOldCourse = rootView.findViewById(id);
      if (radioOldCourse == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed. A root of
      // another type therefore throws ClassCastException rather than the missing-view error.
      return new RecordTitleLayoutBinding((ConstraintLayout) rootView, radioCollectedCourse,
          radioGroupTitle, radioJoinedCourse, radioOldCourse);
    }
    // id is whichever ID failed last, so the message pinpoints a single view per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
