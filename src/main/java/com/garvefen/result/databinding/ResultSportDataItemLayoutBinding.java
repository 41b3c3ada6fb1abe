/*
 * Binds one row of the sport data list: a ConstraintLayout root with an icon ImageView and three
 * TextViews for a description, a sport time and a time. inflate builds the tree from
 * result_sport_data_item_layout and passes it to bind. bind takes the root itself as
 * constraintLayout, then finds the other four views by id. A missing view ends in
 * NullPointerException naming its id; otherwise all references are stored in final fields.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ResultSportDataItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind casts the root instead of looking this up by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textSportTime;

  @NonNull
  public final TextView textTime;

  private ResultSportDataItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgIcon,
      @NonNull TextView textDes, @NonNull TextView textSportTime, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgIcon = imgIcon;
    this.textDes = textDes;
    this.textSportTime = textSportTime;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultSportDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultSportDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root rather than the parent. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.result_sport_data_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultSportDataItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.text_des;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.text_sport_time;
      TextView textSportTime = rootView.findViewById(id);
      if (textSportTime == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // rootView is cast once more for the root field, so getRoot and constraintLayout return one
      // view.
      return new ResultSportDataItemLayoutBinding((ConstraintLayout) rootView, constraintLayout,
          imgIcon, textDes, textSportTime, textTime);
    }
    // If text_sport_time were absent, id still holds it and the message ends with a name such as
    // package:id/text_sport_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
