/*
 * Binds the sport record filter layout: a RelativeLayout root holding a LinearLayout and five
 * TextViews for all, this month, this week, today and yesterday. inflate builds the tree from
 * result_sport_record_condition_layout and passes it to bind. bind resolves linear_condition first
 * and then the five text views, and stops with NullPointerException at the first one missing. The
 * private constructor only stores what bind found, so every instance holds six non-null children
 * plus the root.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ResultSportRecordConditionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id, separately from the text views.
   */
  @NonNull
  public final LinearLayout linearCondition;

  /**
   * The five text views are looked up from the root, not from linearCondition, so they need not be
   * its children.
   */
  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textThisMonth;

  @NonNull
  public final TextView textThisWeek;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textYesterday;

  /**
   * Private, so instances come only from bind, after every argument was found.
   */
  private ResultSportRecordConditionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearCondition, @NonNull TextView textAll,
      @NonNull TextView textThisMonth, @NonNull TextView textThisWeek, @NonNull TextView textToday,
      @NonNull TextView textYesterday) {
    this.rootView = rootView;
    this.linearCondition = linearCondition;
    this.textAll = textAll;
    this.textThisMonth = textThisMonth;
    this.textThisWeek = textThisWeek;
    this.textToday = textToday;
    this.textYesterday = textYesterday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root's layout attributes take effect only once the caller adds
   * the view to a container.
   */
  @NonNull
  public static ResultSportRecordConditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultSportRecordConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root rather than the parent. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.result_sport_record_condition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultSportRecordConditionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is linear_condition, text_all, text_this_month, text_this_week, text_today,
    // text_yesterday, and the earliest missing id is the one reported.
    missingId: {
      id = R.id.linear_condition;
      LinearLayout linearCondition = rootView.findViewById(id);
      if (linearCondition == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = rootView.findViewById(id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_this_month;
      TextView textThisMonth = rootView.findViewById(id);
      if (textThisMonth == null) {
        break missingId;
      }

      id = R.id.text_this_week;
      TextView textThisWeek = rootView.findViewById(id);
      if (textThisWeek == null) {
        break missingId;
      }

      id = R.id.text_today;
      TextView textToday = rootView.findViewById(id);
      if (textToday == null) {
        break missingId;
      }

      id = R.id.text_yesterday;
      TextView textYesterday = rootView.findViewById(id);
      if (textYesterday == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ResultSportRecordConditionLayoutBinding((RelativeLayout) rootView,
          linearCondition, textAll, textThisMonth, textThisWeek, textToday, textYesterday);
    }
    // A tree without text_today reports a name such as package:id/text_today, even if
    // text_yesterday is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
