/*
 * Gives typed fields for the views of R.layout.fragment_sign, so callers need no lookups of their
 * own. inflate builds the layout and hands its new root to bind. bind can also wrap a root that
 * was inflated elsewhere. bind looks up thirteen child views by id in declaration order. It builds
 * the binding only if every one is present and otherwise throws before any instance exists, so a
 * returned binding has no null view field.
 */
package com.garvefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvefen.user.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSignBinding implements ViewBinding {
  /**
   * This is the layout root that bind received, and getRoot returns it; the cast in bind requires
   * it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout codeLayout;

  public final EditText etEmail;

  public final EditText etPassword;

  public final AppCompatImageView ivClear;

  public final AppCompatImageView ivToolbarBack;

  public final RelativeLayout rlArea;

  public final TextView textArea;

  public final TextView tvConfirm;

  public final TextView tvEmailHint;

  public final TextView tvNotice;

  public final TextView tvPasswordHint;

  public final TextView tvShowHide;

  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked as non-null.
   */
  private FragmentSignBinding(LinearLayout rootView, LinearLayout codeLayout,
      EditText etEmail, EditText etPassword, AppCompatImageView ivClear,
      AppCompatImageView ivToolbarBack, RelativeLayout rlArea,
      TextView textArea, TextView tvConfirm, TextView tvEmailHint,
      TextView tvNotice, TextView tvPasswordHint, TextView tvShowHide,
      TextView tvTitle) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivClear = ivClear;
    this.ivToolbarBack = ivToolbarBack;
    this.rlArea = rlArea;
    this.textArea = textArea;
    this.tvConfirm = tvConfirm;
    this.tvEmailHint = tvEmailHint;
    this.tvNotice = tvNotice;
    this.tvPasswordHint = tvPasswordHint;
    this.tvShowHide = tvShowHide;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the result stays unattached until the caller
   * adds getRoot() to a view hierarchy.
   */
  public static FragmentSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root take its layout params from it. Passing false makes inflate
   * return the layout's own root instead of parent. Attaching then happens here through addView,
   * so bind receives the layout root either way.
   */
  public static FragmentSignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Each step sets id before its lookup, so a
   * break leaves id on the view that failed. The checks run in field order, so if both etEmail and
   * tvTitle are absent, the message names etEmail.
   */
  public static FragmentSignBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break out of this block skips the constructor call and falls through to the exception
    // below; only a complete set of views reaches the return.
    missingId: {
      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      AppCompatImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.text_area;
      TextView textArea = rootView.findViewById(id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEmailHint;
      TextView tvEmailHint = rootView.findViewById(id);
      if (tvEmailHint == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPasswordHint;
      TextView tvPasswordHint = rootView.findViewById(id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tvShowHide;
      TextView tvShowHide = rootView.findViewById(id);
      if (tvShowHide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentSignBinding((LinearLayout) rootView, codeLayout, etEmail, etPassword,
          ivClear, ivToolbarBack, rlArea, textArea, tvConfirm, tvEmailHint, tvNotice,
          tvPasswordHint, tvShowHide, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing etEmail yields a
    // message ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
