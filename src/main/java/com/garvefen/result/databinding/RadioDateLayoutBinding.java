/*
 * Wraps the radio_date_layout layout, whose root is a RadioGroup, in a holder of typed, final view
 * references. The inflate overloads build the tree and pass its root to bind, and bind also takes
 * an existing root. bind finds four RadioButtons by ID, then uses the root itself as
 * radioGroupDate, and constructs the holder only when all four buttons exist. The first absent
 * button ends in a NullPointerException naming its resource.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class RadioDateLayoutBinding implements ViewBinding {
  private final RadioGroup rootView;

  public final RadioButton radioBtn1Date;

  public final RadioButton radioBtn2Date;

  public final RadioButton radioBtn3Date;

  public final RadioButton radioBtn4Date;

  /**
   * Assigned from the cast root in bind, so this field and rootView are the same RadioGroup.
   */
  public final RadioGroup radioGroupDate;

  private RadioDateLayoutBinding(RadioGroup rootView, RadioButton radioBtn1Date,
      RadioButton radioBtn2Date, RadioButton radioBtn3Date, RadioButton radioBtn4Date,
      RadioGroup radioGroupDate) {
    this.rootView = rootView;
    this.radioBtn1Date = radioBtn1Date;
    this.radioBtn2Date = radioBtn2Date;
    this.radioBtn3Date = radioBtn3Date;
    this.radioBtn4Date = radioBtn4Date;
    this.radioGroupDate = radioGroupDate;
  }

  @Override
  public RadioGroup getRoot() {
    return rootView;
  }

  public static RadioDateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RadioDateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.radio_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioDateLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    // The buttons are searched in order 1 to 4, and id tracks the current one. For example, if
    // radioBtn2_date and radioBtn3_date are both missing, the break happens at 2, and only
    // radioBtn2_date is named.
    missingId: {
      id = R.id.radioBtn1_date;
      RadioButton radioBtn1Date = rootView.findViewById(id);
      if (radioBtn1Date == null) {
        break missingId;
      }

      id = R.id.radioBtn2_date;
      RadioButton radioBtn2Date = rootView.findViewById(id);
      if (radioBtn2Date == null) {
        break missingId;
      }

      id = R.id.radioBtn3_date;
      RadioButton radioBtn3Date = rootView.findViewById(id);
      if (radioBtn3Date == null) {
        break missingId;
      }

      id = R.id.radioBtn4_date;
      RadioButton radioBtn4Date = rootView.findViewById(id);
      if (radioBtn4Date == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a RadioGroup throws
      // ClassCastException only once every button has been found.
      RadioGroup radioGroupDate = (RadioGroup) rootView;

      return new RadioDateLayoutBinding((RadioGroup) rootView, radioBtn1Date, radioBtn2Date,
          radioBtn3Date, radioBtn4Date, radioGroupDate);
    }
    // Resources.getResourceName gives the name in package:type/entry form for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
