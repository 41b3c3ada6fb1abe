/*
 * Binds user_layout_privacy, a LinearLayout root holding four text views and a NestedScrollView.
 * inflate creates the hierarchy and passes its root to bind. bind resolves the five views by id in
 * declaration order and builds the binding only when all of them exist. The first absent view is
 * named in a thrown NullPointerException.
 */
package com.garvefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garvefen.user.R;

import androidx.viewbinding.ViewBinding;

public final class UserLayoutPrivacyBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout. bind casts the inflated root to it, so the layout's top
   * element must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView cancel;

  public final NestedScrollView nestedScrollview;

  public final TextView ok;

  public final TextView rule;

  public final TextView textTitle;

  private UserLayoutPrivacyBinding(LinearLayout rootView, TextView cancel,
      NestedScrollView nestedScrollview, TextView ok, TextView rule,
      TextView textTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.nestedScrollview = nestedScrollview;
    this.ok = ok;
    this.rule = rule;
    this.textTitle = textTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserLayoutPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps bind's argument as the LinearLayout root even when a parent
   * is given; attaching follows through addView.
   */
  public static UserLayoutPrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_layout_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserLayoutPrivacyBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id first and breaks out on null, so the throw below always names the view
    // whose lookup failed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded; the cast requires a LinearLayout
      // root.
      return new UserLayoutPrivacyBinding((LinearLayout) rootView, cancel, nestedScrollview, ok,
          rule, textTitle);
    }
    // A layout lacking R.id.ok stops after cancel and nested_scrollview are found, and the message
    // names ok's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
