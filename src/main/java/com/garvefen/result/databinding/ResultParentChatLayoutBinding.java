/*
 * Binds the chart summary layout, a LinearLayout root holding four metric groups for heart, rpm,
 * speed and spm. inflate creates the tree from result_parent_chat_layout and passes it to bind.
 * bind resolves all eighteen child views by id and hands them, with the root, to the private
 * constructor. Each group has a LinearLayout container, a ResultLineView, and TextViews for the
 * average and the maximum; speed and spm also have a type TextView. All fields are final, so a
 * caller gets the same views for the life of the binding.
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
import com.garvefen.result.ui.weight.ResultLineView;

public final class ResultParentChatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the heart group. linearRpm, linearSpeed and linearSpm hold the other three
   * metrics, and all four are found by id anywhere under the root.
   */
  @NonNull
  public final LinearLayout linearHeart;

  @NonNull
  public final LinearLayout linearRpm;

  @NonNull
  public final LinearLayout linearSpeed;

  @NonNull
  public final LinearLayout linearSpm;

  /**
   * One ResultLineView per metric, matched to its group only by the id suffix. How it draws is up
   * to ResultLineView itself.
   */
  @NonNull
  public final ResultLineView resultLineHeartView;

  @NonNull
  public final ResultLineView resultLineRpmView;

  @NonNull
  public final ResultLineView resultLineSpeedView;

  @NonNull
  public final ResultLineView resultLineSpmView;

  /**
   * Average and maximum text views are paired by metric: textAverageX and textMaxX share the
   * suffix of the group they show.
   */
  @NonNull
  public final TextView textAverageHeart;

  @NonNull
  public final TextView textAverageRpm;

  @NonNull
  public final TextView textAverageSpeed;

  @NonNull
  public final TextView textAverageSpm;

  @NonNull
  public final TextView textMaxHeart;

  @NonNull
  public final TextView textMaxRpm;

  @NonNull
  public final TextView textMaxSpeed;

  @NonNull
  public final TextView textMaxSpm;

  /**
   * Only the speed and spm groups carry a type label; heart and rpm have none, so code that loops
   * over groups must handle two without one.
   */
  @NonNull
  public final TextView textSpeedType;

  @NonNull
  public final TextView textSpmType;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found. The constructor only stores the references.
   */
  private ResultParentChatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearHeart, @NonNull LinearLayout linearRpm,
      @NonNull LinearLayout linearSpeed, @NonNull LinearLayout linearSpm,
      @NonNull ResultLineView resultLineHeartView, @NonNull ResultLineView resultLineRpmView,
      @NonNull ResultLineView resultLineSpeedView, @NonNull ResultLineView resultLineSpmView,
      @NonNull TextView textAverageHeart, @NonNull TextView textAverageRpm,
      @NonNull TextView textAverageSpeed, @NonNull TextView textAverageSpm,
      @NonNull TextView textMaxHeart, @NonNull TextView textMaxRpm, @NonNull TextView textMaxSpeed,
      @NonNull TextView textMaxSpm, @NonNull TextView textSpeedType,
      @NonNull TextView textSpmType) {
    this.rootView = rootView;
    this.linearHeart = linearHeart;
    this.linearRpm = linearRpm;
    this.linearSpeed = linearSpeed;
    this.linearSpm = linearSpm;
    this.resultLineHeartView = resultLineHeartView;
    this.resultLineRpmView = resultLineRpmView;
    this.resultLineSpeedView = resultLineSpeedView;
    this.resultLineSpmView = resultLineSpmView;
    this.textAverageHeart = textAverageHeart;
    this.textAverageRpm = textAverageRpm;
    this.textAverageSpeed = textAverageSpeed;
    this.textAverageSpm = textAverageSpm;
    this.textMaxHeart = textMaxHeart;
    this.textMaxRpm = textMaxRpm;
    this.textMaxSpeed = textMaxSpeed;
    this.textMaxSpm = textMaxSpm;
    this.textSpeedType = textSpeedType;
    this.textSpmType = textSpmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the root element have no container to resolve against
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static ResultParentChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultParentChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent. Attaching
    // is done by hand below, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.result_parent_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultParentChatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared, and the first null ends the search. A
    // layout missing several views reports only the earliest, for example linear_rpm before
    // text_max_spm.
    missingId: {
      id = R.id.linear_heart;
      LinearLayout linearHeart = rootView.findViewById(id);
      if (linearHeart == null) {
        break missingId;
      }

      id = R.id.linear_rpm;
      LinearLayout linearRpm = rootView.findViewById(id);
      if (linearRpm == null) {
        break missingId;
      }

      id = R.id.linear_speed;
      LinearLayout linearSpeed = rootView.findViewById(id);
      if (linearSpeed == null) {
        break missingId;
      }

      id = R.id.linear_spm;
      LinearLayout linearSpm = rootView.findViewById(id);
      if (linearSpm == null) {
        break missingId;
      }

      id = R.id.result_line_heart_view;
      ResultLineView resultLineHeartView = rootView.findViewById(id);
      if (resultLineHeartView == null) {
        break missingId;
      }

      id = R.id.result_line_rpm_view;
      ResultLineView resultLineRpmView = rootView.findViewById(id);
      if (resultLineRpmView == null) {
        break missingId;
      }

      id = R.id.result_line_speed_view;
      ResultLineView resultLineSpeedView = rootView.findViewById(id);
      if (resultLineSpeedView == null) {
        break missingId;
      }

      id = R.id.result_line_spm_view;
      ResultLineView resultLineSpmView = rootView.findViewById(id);
      if (resultLineSpmView == null) {
        break missingId;
      }

      id = R.id.text_average_heart;
      TextView textAverageHeart = rootView.findViewById(id);
      if (textAverageHeart == null) {
        break missingId;
      }

      id = R.id.text_average_rpm;
      TextView textAverageRpm = rootView.findViewById(id);
      if (textAverageRpm == null) {
        break missingId;
      }

      id = R.id.text_average_speed;
      TextView textAverageSpeed = rootView.findViewById(id);
      if (textAverageSpeed == null) {
        break missingId;
      }

      id = R.id.text_average_spm;
      TextView textAverageSpm = rootView.findViewById(id);
      if (textAverageSpm == null) {
        break missingId;
      }

      id = R.id.text_max_heart;
      TextView textMaxHeart = rootView.findViewById(id);
      if (textMaxHeart == null) {
        break missingId;
      }

      id = R.id.text_max_rpm;
      TextView textMaxRpm = rootView.findViewById(id);
      if (textMaxRpm == null) {
        break missingId;
      }

      id = R.id.text_max_speed;
      TextView textMaxSpeed = rootView.findViewById(id);
      if (textMaxSpeed == null) {
        break missingId;
      }

      id = R.id.text_max_spm;
      TextView textMaxSpm = rootView.findViewById(id);
      if (textMaxSpm == null) {
        break missingId;
      }

      id = R.id.text_speed_type;
      TextView textSpeedType = rootView.findViewById(id);
      if (textSpeedType == null) {
        break missingId;
      }

      id = R.id.text_spm_type;
      TextView textSpmType = rootView.findViewById(id);
      if (textSpmType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // after every child was found.
      return new ResultParentChatLayoutBinding((LinearLayout) rootView, linearHeart, linearRpm,
          linearSpeed, linearSpm, resultLineHeartView, resultLineRpmView, resultLineSpeedView,
          resultLineSpmView, textAverageHeart, textAverageRpm, textAverageSpeed, textAverageSpm,
          textMaxHeart, textMaxRpm, textMaxSpeed, textMaxSpm, textSpeedType, textSpmType);
    }
    // getResourceName gives a name such as package:id/text_spm_type for the failing id, so the
    // message names the entry to restore. An id unknown to the resources would instead raise
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
