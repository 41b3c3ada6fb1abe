/*
 * Wraps the result_actionbar_mine layout, whose root view is itself a Toolbar, in one object that
 * holds typed references to its nine child views. Both inflate overloads build the view tree
 * detached and pass its root to bind; callers with an already inflated tree can call bind
 * directly. bind either returns a complete binding or throws, naming the first required ID it
 * could not find. Every reference is final, so a binding stays tied to the one tree it was built
 * from.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class ResultActionbarMineBinding implements ViewBinding {
  /**
   * Holds the same object as the toolbar field, because the layout's root is the toolbar; getRoot
   * and toolbar return one view.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout frameActionbarLeft;

  @NonNull
  public final FrameLayout frameActionbarRight;

  @NonNull
  public final ImageView imgActionbarLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Typed as a CheckBox, so the view with ID img_right_01 must be a CheckBox or a subclass, or
   * bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CheckBox imgRight01;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textComplete;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private ResultActionbarMineBinding(@NonNull Toolbar rootView,
      @NonNull FrameLayout frameActionbarLeft, @NonNull FrameLayout frameActionbarRight,
      @NonNull ImageView imgActionbarLeft, @NonNull ImageView imgRight,
      @NonNull CheckBox imgRight01, @NonNull View lineView, @NonNull TextView textComplete,
      @NonNull TextView textRight, @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameActionbarLeft = frameActionbarLeft;
    this.frameActionbarRight = frameActionbarRight;
    this.imgActionbarLeft = imgActionbarLeft;
    this.imgRight = imgRight;
    this.imgRight01 = imgRight01;
    this.lineView = lineView;
    this.textComplete = textComplete;
    this.textRight = textRight;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultActionbarMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a container; they
    // come only once the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultActionbarMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root and not parent.
    // Passing parent still lets the inflater create layout params that suit it, and any attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.result_actionbar_mine, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultActionbarMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. When
      // several views are missing, the earliest one in this order is reported.
      id = R.id.frame_actionbar_left;
      FrameLayout frameActionbarLeft = rootView.findViewById(id);
      if (frameActionbarLeft == null) {
        break missingId;
      }

      id = R.id.frame_actionbar_right;
      FrameLayout frameActionbarRight = rootView.findViewById(id);
      if (frameActionbarRight == null) {
        break missingId;
      }

      id = R.id.img_actionbar_left;
      ImageView imgActionbarLeft = rootView.findViewById(id);
      if (imgActionbarLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right_01;
      CheckBox imgRight01 = rootView.findViewById(id);
      if (imgRight01 == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.text_complete;
      TextView textComplete = rootView.findViewById(id);
      if (textComplete == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = rootView.findViewById(id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // No ID is searched for the toolbar: the root itself serves as the toolbar, and this cast
      // throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new ResultActionbarMineBinding((Toolbar) rootView, frameActionbarLeft,
          frameActionbarRight, imgActionbarLeft, imgRight, imgRight01, lineView, textComplete,
          textRight, textTitle, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, of
    // the form package:type/entry, for example one ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
