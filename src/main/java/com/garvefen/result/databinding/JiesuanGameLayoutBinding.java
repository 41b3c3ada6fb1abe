/*
 * Wraps the jiesuan_game_layout layout, rooted at a ConstraintLayout, in a holder of typed, final
 * view references. Either inflate overload builds the tree and passes its root to bind, and bind
 * also accepts a root the caller already holds. bind reuses the root as constraintLayout, then
 * finds an image and four text views by ID in a fixed order. It constructs the holder only when
 * all five are present, and the first absent one causes a NullPointerException naming its
 * resource.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class JiesuanGameLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because both come from the cast root.
   */
  public final ConstraintLayout constraintLayout;

  public final ImageView imgGame;

  public final TextView textDes;

  public final TextView textName;

  public final TextView textScore;

  public final TextView textScoreValue;

  private JiesuanGameLayoutBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout,
      ImageView imgGame, TextView textDes, TextView textName, TextView textScore,
      TextView textScoreValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgGame = imgGame;
    this.textDes = textDes;
    this.textName = textName;
    this.textScore = textScore;
    this.textScoreValue = textScoreValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JiesuanGameLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent, the returned root is detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static JiesuanGameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.jiesuan_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JiesuanGameLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    // id always carries the most recent ID tried. For example, if img_game, text_des and text_name
    // resolve but text_score does not, the break leaves id on text_score, and text_score_value is
    // never searched.
    missingId: {
      // The cast precedes every lookup, so a root of the wrong type raises ClassCastException even
      // when every child exists.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.img_game;
      ImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.text_des;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = rootView.findViewById(id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_score_value;
      TextView textScoreValue = rootView.findViewById(id);
      if (textScoreValue == null) {
        break missingId;
      }

      return new JiesuanGameLayoutBinding((ConstraintLayout) rootView, constraintLayout, imgGame,
          textDes, textName, textScore, textScoreValue);
    }
    // Only the one failing view is named, so fixing it can reveal the next missing view on the
    // following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
