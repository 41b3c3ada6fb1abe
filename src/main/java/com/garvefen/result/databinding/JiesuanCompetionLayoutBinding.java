/*
 * Wraps the jiesuan_competion_layout layout, rooted at a ConstraintLayout, in a holder of typed,
 * final view references. The inflate overloads create the tree and forward its root to bind, and
 * bind can also take a root the caller already has. bind reuses the root as constraintLayout, then
 * resolves three descendants by ID before it constructs the holder. The first missing descendant
 * aborts with a NullPointerException naming it.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class JiesuanCompetionLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the cast root.
   */
  public final ConstraintLayout constraintLayout;

  public final LinearLayout linearContent;

  public final TextView textMingci;

  public final View viewLine;

  private JiesuanCompetionLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, LinearLayout linearContent, TextView textMingci,
      View viewLine) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.linearContent = linearContent;
    this.textMingci = textMingci;
    this.viewLine = viewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JiesuanCompetionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JiesuanCompetionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only for layout params, and a true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.jiesuan_competion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JiesuanCompetionLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.linear_content;
      LinearLayout linearContent = rootView.findViewById(id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.text_mingci;
      TextView textMingci = rootView.findViewById(id);
      if (textMingci == null) {
        break missingId;
      }

      // This view is looked up as a plain View, so any view class with this ID satisfies the
      // check.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new JiesuanCompetionLayoutBinding((ConstraintLayout) rootView, constraintLayout,
          linearContent, textMingci, viewLine);
    }
    // id still holds the ID whose lookup returned null. For example, if text_mingci is absent, the
    // message names text_mingci, and view_line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
