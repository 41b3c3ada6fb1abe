/*
 * Binds the result_introduce_layout layout: the root LinearLayout doubles as the linearBg view,
 * and two TextViews are found by id beneath it. The inflate overloads inflate the view detached,
 * optionally add it to a parent, then delegate to bind, which throws when a required view is
 * missing.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ResultIntroduceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot, since bind takes it from the root
   * rather than by lookup.
   */
  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textTitle;

  private ResultIntroduceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBg, @NonNull TextView textDes, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.linearBg = linearBg;
    this.textDes = textDes;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_introduce_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultIntroduceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // No lookup is needed for the root, so this step cannot break out of the block. A root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout linearBg = (LinearLayout) rootView;

      id = R.id.text_des;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ResultIntroduceLayoutBinding((LinearLayout) rootView, linearBg, textDes,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
