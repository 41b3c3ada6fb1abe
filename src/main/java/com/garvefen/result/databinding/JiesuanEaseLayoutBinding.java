/*
 * Wraps the jiesuan_ease_layout layout, rooted at a LinearLayout, in a holder of typed, final view
 * references. The inflate overloads create the tree and forward its root to bind, which can also
 * be called directly with an existing root. bind treats the root itself as linearBg, then resolves
 * two LinearLayout descendants and a TextView by ID. The holder is built only when all three are
 * found; otherwise a NullPointerException names the first view that was missing.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class JiesuanEaseLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * linearBg comes from the root cast in bind, so it is the same object as rootView.
   */
  public final LinearLayout linearBg;

  public final LinearLayout linearContent01;

  public final LinearLayout linearContent02;

  public final TextView textPaiming;

  private JiesuanEaseLayoutBinding(LinearLayout rootView, LinearLayout linearBg,
      LinearLayout linearContent01, LinearLayout linearContent02, TextView textPaiming) {
    this.rootView = rootView;
    this.linearBg = linearBg;
    this.linearContent01 = linearContent01;
    this.linearContent02 = linearContent02;
    this.textPaiming = textPaiming;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static JiesuanEaseLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JiesuanEaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets parent shape the layout params only. Adding the view
    // to parent happens below, and only on request.
    View root = inflater.inflate(R.layout.jiesuan_ease_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JiesuanEaseLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // lookup runs.
      LinearLayout linearBg = (LinearLayout) rootView;

      // Lookups run in this order: linear_content_01, linear_content_02, text_paiming. The first
      // one that returns null decides which ID the error reports.
      id = R.id.linear_content_01;
      LinearLayout linearContent01 = rootView.findViewById(id);
      if (linearContent01 == null) {
        break missingId;
      }

      id = R.id.linear_content_02;
      LinearLayout linearContent02 = rootView.findViewById(id);
      if (linearContent02 == null) {
        break missingId;
      }

      id = R.id.text_paiming;
      TextView textPaiming = rootView.findViewById(id);
      if (textPaiming == null) {
        break missingId;
      }

      return new JiesuanEaseLayoutBinding((LinearLayout) rootView, linearBg, linearContent01,
          linearContent02, textPaiming);
    }
    // id is left at the failing lookup. For example, if only text_paiming is absent, both content
    // layouts resolve and the message names text_paiming.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
