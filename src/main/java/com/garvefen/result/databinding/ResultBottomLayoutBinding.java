/*
 * Provides typed references to 17 child views of the result_bottom_layout layout, whose root is a
 * LinearLayout. Callers get a binding through inflate, which inflates detached, optionally adds
 * the root to a parent and then calls bind, or through bind on an existing tree. bind looks up
 * every child by ID in a fixed order. It returns a binding only when all are found and otherwise
 * throws a NullPointerException naming the first absent ID. The fields are final and set once in
 * the private constructor, so the binding mirrors one view tree for its whole life.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class ResultBottomLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout. It is the view to add to a hierarchy or to set as
   * content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, although the root and the three linear* containers are
   * LinearLayouts; bind needs the view at constraint_rank to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintRank;

  @NonNull
  public final ImageView imgBlue;

  @NonNull
  public final ImageView imgYellow;

  @NonNull
  public final LinearLayout linearSort;

  @NonNull
  public final LinearLayout linearSport;

  @NonNull
  public final LinearLayout linearSportPerform;

  /**
   * Only located by bind; the caller supplies any adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerSport;

  @NonNull
  public final TextView textCityAddReduce;

  @NonNull
  public final TextView textCityPaiming;

  @NonNull
  public final TextView textCountryAddReduce;

  @NonNull
  public final TextView textCountryPaiming;

  @NonNull
  public final TextView textLastWeek;

  /**
   * textLastWeek and textLastWeek01 are separate views with distinct IDs, text_last_week and
   * text_last_week_01, each bound independently.
   */
  @NonNull
  public final TextView textLastWeek01;

  @NonNull
  public final TextView textOwnerArea;

  @NonNull
  public final TextView textOwnerCountry;

  @NonNull
  public final TextView textSort;

  @NonNull
  public final TextView textSportRecord;

  /**
   * Parameters arrive in the order bind finds them; most are TextViews, so the compiler cannot
   * catch two being swapped.
   */
  private ResultBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintRank, @NonNull ImageView imgBlue,
      @NonNull ImageView imgYellow, @NonNull LinearLayout linearSort,
      @NonNull LinearLayout linearSport, @NonNull LinearLayout linearSportPerform,
      @NonNull RecyclerView recyclerSport, @NonNull TextView textCityAddReduce,
      @NonNull TextView textCityPaiming, @NonNull TextView textCountryAddReduce,
      @NonNull TextView textCountryPaiming, @NonNull TextView textLastWeek,
      @NonNull TextView textLastWeek01, @NonNull TextView textOwnerArea,
      @NonNull TextView textOwnerCountry, @NonNull TextView textSort,
      @NonNull TextView textSportRecord) {
    this.rootView = rootView;
    this.constraintRank = constraintRank;
    this.imgBlue = imgBlue;
    this.imgYellow = imgYellow;
    this.linearSort = linearSort;
    this.linearSport = linearSport;
    this.linearSportPerform = linearSportPerform;
    this.recyclerSport = recyclerSport;
    this.textCityAddReduce = textCityAddReduce;
    this.textCityPaiming = textCityPaiming;
    this.textCountryAddReduce = textCountryAddReduce;
    this.textCountryPaiming = textCountryPaiming;
    this.textLastWeek = textLastWeek;
    this.textLastWeek01 = textLastWeek01;
    this.textOwnerArea = textOwnerArea;
    this.textOwnerCountry = textOwnerCountry;
    this.textSort = textSort;
    this.textSportRecord = textSportRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root free to be placed later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always this layout's root. parent
    // only shapes the root's layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.result_bottom_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because parent.addView runs
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each ID is assigned before its lookup. A break then leaves id at the missing view, and
      // later views are never searched.
      id = R.id.constraint_rank;
      ConstraintLayout constraintRank = rootView.findViewById(id);
      if (constraintRank == null) {
        break missingId;
      }

      id = R.id.img_blue;
      ImageView imgBlue = rootView.findViewById(id);
      if (imgBlue == null) {
        break missingId;
      }

      id = R.id.img_yellow;
      ImageView imgYellow = rootView.findViewById(id);
      if (imgYellow == null) {
        break missingId;
      }

      id = R.id.linear_sort;
      LinearLayout linearSort = rootView.findViewById(id);
      if (linearSort == null) {
        break missingId;
      }

      id = R.id.linear_sport;
      LinearLayout linearSport = rootView.findViewById(id);
      if (linearSport == null) {
        break missingId;
      }

      id = R.id.linear_sport_perform;
      LinearLayout linearSportPerform = rootView.findViewById(id);
      if (linearSportPerform == null) {
        break missingId;
      }

      id = R.id.recycler_sport;
      RecyclerView recyclerSport = rootView.findViewById(id);
      if (recyclerSport == null) {
        break missingId;
      }

      // The lookups are typed by the variable they are assigned to. A view of the wrong class at
      // an ID throws ClassCastException instead of the missing-view error.
      id = R.id.text_city_add_reduce;
      TextView textCityAddReduce = rootView.findViewById(id);
      if (textCityAddReduce == null) {
        break missingId;
      }

      id = R.id.text_city_paiming;
      TextView textCityPaiming = rootView.findViewById(id);
      if (textCityPaiming == null) {
        break missingId;
      }

      id = R.id.text_country_add_reduce;
      TextView textCountryAddReduce = rootView.findViewById(id);
      if (textCountryAddReduce == null) {
        break missingId;
      }

      id = R.id.text_country_paiming;
      TextView textCountryPaiming = rootView.findViewById(id);
      if (textCountryPaiming == null) {
        break missingId;
      }

      id = R.id.text_last_week;
      TextView textLastWeek = rootView.findViewById(id);
      if (textLastWeek == null) {
        break missingId;
      }

      id = R.id.text_last_week_01;
      TextView textLastWeek01 = rootView.findViewById(id);
      if (textLastWeek01 == null) {
        break missingId;
      }

      id = R.id.text_owner_area;
      TextView textOwnerArea = rootView.findViewById(id);
      if (textOwnerArea == null) {
        break missingId;
      }

      id = R.id.text_owner_country;
      TextView textOwnerCountry = rootView.findViewById(id);
      if (textOwnerCountry == null) {
        break missingId;
      }

      id = R.id.text_sort;
      TextView textSort = rootView.findViewById(id);
      if (textSort == null) {
        break missingId;
      }

      id = R.id.text_sport_record;
      TextView textSportRecord = rootView.findViewById(id);
      if (textSportRecord == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root is detected only after all 17
      // children were found.
      return new ResultBottomLayoutBinding((LinearLayout) rootView, constraintRank, imgBlue,
          imgYellow, linearSort, linearSport, linearSportPerform, recyclerSport, textCityAddReduce,
          textCityPaiming, textCountryAddReduce, textCountryPaiming, textLastWeek, textLastWeek01,
          textOwnerArea, textOwnerCountry, textSort, textSportRecord);
    }
    // Reached only through a break. For example, if text_sort is missing, the 15 earlier lookups
    // succeed, and the message carries the full resource name ending in id/text_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
