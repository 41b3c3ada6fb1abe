/*
 * Wraps the jiesuan_competion_item_layout layout, whose root is a ConstraintLayout, in a holder of
 * typed, final view references. The inflate overloads build the tree and pass its root to bind,
 * and callers can also give bind an existing root. bind uses the root as constraintComplete, finds
 * four descendants by ID, and constructs the holder only when all of them exist. A missing
 * descendant ends in a NullPointerException that names its resource.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class JiesuanCompetionItemLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the root cast in bind, so this is the same object as rootView.
   */
  public final ConstraintLayout constraintComplete;

  public final FrameLayout frameImg;

  public final ImageView imgUser;

  public final TextView textNumber;

  public final TextView textTime;

  private JiesuanCompetionItemLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout constraintComplete, FrameLayout frameImg, ImageView imgUser,
      TextView textNumber, TextView textTime) {
    this.rootView = rootView;
    this.constraintComplete = constraintComplete;
    this.frameImg = frameImg;
    this.imgUser = imgUser;
    this.textNumber = textNumber;
    this.textTime = textTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JiesuanCompetionItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JiesuanCompetionItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params at this point, and the attach is done separately.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jiesuan_competion_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JiesuanCompetionItemLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    // id records the ID of the current lookup, so a break leaves it on the failing view. For
    // example, if img_user and text_number resolve but text_time does not, the message names
    // text_time.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child is present.
      ConstraintLayout constraintComplete = (ConstraintLayout) rootView;

      id = R.id.frame_img;
      FrameLayout frameImg = rootView.findViewById(id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      return new JiesuanCompetionItemLayoutBinding((ConstraintLayout) rootView,
          constraintComplete, frameImg, imgUser, textNumber, textTime);
    }
    // Only the first missing view in lookup order is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
