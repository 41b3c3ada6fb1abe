/*
 * Gives typed access to the 25 child views of the result_activity_checkout layout, whose root is a
 * ConstraintLayout. Inflating goes through the three-argument inflate, which builds the tree
 * detached, attaches it by hand only when asked, and then hands the root to bind. bind finds each
 * child by ID in one fixed order, and the private constructor receives the results in that same
 * order. If any ID is absent, no binding is built and a NullPointerException names that ID. The
 * class only looks views up: it sets no text, adapter, listener or layout manager on them.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.result.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ResultActivityCheckoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSportData;

  @NonNull
  public final ConstraintLayout clSportsPinnacle;

  /**
   * Typed as a plain Button, while resultShareBtn is a MaterialButton; each lookup fails with
   * ClassCastException if the laid-out view has a different type.
   */
  @NonNull
  public final Button goMore;

  /**
   * This RecyclerView and sportDataList are only located here. Any adapter or layout manager has
   * to be set by the caller before they can show items.
   */
  @NonNull
  public final RecyclerView graphDataList;

  /**
   * Needs a ShapeableImageView, from the Material Components library, at iv_avatar; an ImageView
   * of another kind there fails the typed assignment in bind.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ConstraintLayout resultDataLl;

  @NonNull
  public final MaterialButton resultShareBtn;

  @NonNull
  public final RecyclerView sportDataList;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCheckoutInfo;

  @NonNull
  public final TextView tvMaxMileage;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageRanking;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedRanking;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvSportDistance;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvSportsPinnacle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * vMiddle and vMiddleVertical are typed as plain View, so any view type at those IDs is
   * accepted.
   */
  @NonNull
  public final View vMiddle;

  @NonNull
  public final View vMiddleVertical;

  /**
   * The parameter order must match the argument order in bind; several neighbours share a type,
   * for example many TextViews, so swapping two would compile but wire the wrong views.
   */
  private ResultActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSportData, @NonNull ConstraintLayout clSportsPinnacle,
      @NonNull Button goMore, @NonNull RecyclerView graphDataList,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ConstraintLayout resultDataLl, @NonNull MaterialButton resultShareBtn,
      @NonNull RecyclerView sportDataList, @NonNull TextView tvCalories,
      @NonNull TextView tvCheckoutInfo, @NonNull TextView tvMaxMileage,
      @NonNull TextView tvMaxSpeed, @NonNull TextView tvMileage, @NonNull TextView tvMileageRanking,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedRanking, @NonNull TextView tvSpeedUnit,
      @NonNull TextView tvSportDistance, @NonNull TextView tvSportTime,
      @NonNull TextView tvSportsPinnacle, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull View vMiddle, @NonNull View vMiddleVertical) {
    this.rootView = rootView;
    this.clSportData = clSportData;
    this.clSportsPinnacle = clSportsPinnacle;
    this.goMore = goMore;
    this.graphDataList = graphDataList;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.resultDataLl = resultDataLl;
    this.resultShareBtn = resultShareBtn;
    this.sportDataList = sportDataList;
    this.tvCalories = tvCalories;
    this.tvCheckoutInfo = tvCheckoutInfo;
    this.tvMaxMileage = tvMaxMileage;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvMileage = tvMileage;
    this.tvMileageRanking = tvMileageRanking;
    this.tvSpeed = tvSpeed;
    this.tvSpeedRanking = tvSpeedRanking;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSportDistance = tvSportDistance;
    this.tvSportTime = tvSportTime;
    this.tvSportsPinnacle = tvSportsPinnacle;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.vMiddle = vMiddle;
    this.vMiddleVertical = vMiddleVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return this layout's root and
    // create layout params from parent without adding the root to it.
    View root = inflater.inflate(R.layout.result_activity_checkout, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultActivityCheckoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // findViewById searches the root and its descendants depth-first and returns the first
      // match. If an ID appears twice in the layout, the first view found is the one bound.
      id = R.id.cl_sport_data;
      ConstraintLayout clSportData = rootView.findViewById(id);
      if (clSportData == null) {
        break missingId;
      }

      id = R.id.cl_sports_pinnacle;
      ConstraintLayout clSportsPinnacle = rootView.findViewById(id);
      if (clSportsPinnacle == null) {
        break missingId;
      }

      id = R.id.go_more;
      Button goMore = rootView.findViewById(id);
      if (goMore == null) {
        break missingId;
      }

      id = R.id.graph_data_list;
      RecyclerView graphDataList = rootView.findViewById(id);
      if (graphDataList == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.result_data_ll;
      ConstraintLayout resultDataLl = rootView.findViewById(id);
      if (resultDataLl == null) {
        break missingId;
      }

      id = R.id.result_share_btn;
      MaterialButton resultShareBtn = rootView.findViewById(id);
      if (resultShareBtn == null) {
        break missingId;
      }

      id = R.id.sport_data_list;
      RecyclerView sportDataList = rootView.findViewById(id);
      if (sportDataList == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = rootView.findViewById(id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_checkout_info;
      TextView tvCheckoutInfo = rootView.findViewById(id);
      if (tvCheckoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_max_mileage;
      TextView tvMaxMileage = rootView.findViewById(id);
      if (tvMaxMileage == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = rootView.findViewById(id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = rootView.findViewById(id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_mileage_ranking;
      TextView tvMileageRanking = rootView.findViewById(id);
      if (tvMileageRanking == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_ranking;
      TextView tvSpeedRanking = rootView.findViewById(id);
      if (tvSpeedRanking == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = rootView.findViewById(id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_distance;
      TextView tvSportDistance = rootView.findViewById(id);
      if (tvSportDistance == null) {
        break missingId;
      }

      id = R.id.tv_sport_time;
      TextView tvSportTime = rootView.findViewById(id);
      if (tvSportTime == null) {
        break missingId;
      }

      id = R.id.tv_sports_pinnacle;
      TextView tvSportsPinnacle = rootView.findViewById(id);
      if (tvSportsPinnacle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = rootView.findViewById(id);
      if (vMiddle == null) {
        break missingId;
      }

      id = R.id.v_middle_vertical;
      View vMiddleVertical = rootView.findViewById(id);
      if (vMiddleVertical == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException after all 25 lookups have succeeded.
      return new ResultActivityCheckoutBinding((ConstraintLayout) rootView, clSportData,
          clSportsPinnacle, goMore, graphDataList, ivAvatar, ivBg, resultDataLl, resultShareBtn,
          sportDataList, tvCalories, tvCheckoutInfo, tvMaxMileage, tvMaxSpeed, tvMileage,
          tvMileageRanking, tvSpeed, tvSpeedRanking, tvSpeedUnit, tvSportDistance, tvSportTime,
          tvSportsPinnacle, tvTime, tvUserName, vMiddle, vMiddleVertical);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // tv_speed_unit is missing, the 18 lookups before it succeed and the message names
    // tv_speed_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
