/*
 * Wraps the live_share_item_layout layout, rooted at a LinearLayout, in a holder with one
 * TextView. It is built through the inflate overloads or by passing an existing root to bind.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class LiveShareItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textName;

  private LiveShareItemLayoutBinding(LinearLayout rootView, TextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LiveShareItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveShareItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attach as false leaves parent responsible only for layout params. The addView below
    // runs only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_share_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveShareItemLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    // With a single lookup, a break always leaves id at text_name, so that is the only name the
    // error can report.
    missingId: {
      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after text_name is found, so a missing text view is
      // reported before a wrong root type would cause ClassCastException.
      return new LiveShareItemLayoutBinding((LinearLayout) rootView, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
