/*
 * Binds the sport data upload screen: a ConstraintLayout root with an empty-state ImageView, a
 * SwipeRefreshLayout and a RecyclerView. inflate builds the tree from
 * result_sport_data_upload_activity and passes it to bind. bind finds each child by id in the
 * order empty_view, refresh, sport_data_list, and throws NullPointerException naming the first one
 * missing. The holder keeps final references, so callers reach all three views without searching
 * again.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ResultSportDataUploadActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * bind searches the whole tree from the root, so this is found whether or not it sits inside
   * refresh.
   */
  @NonNull
  public final RecyclerView sportDataList;

  private ResultSportDataUploadActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyView, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView sportDataList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refresh = refresh;
    this.sportDataList = sportDataList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultSportDataUploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultSportDataUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. With attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.result_sport_data_upload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultSportDataUploadActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The result is assigned as a SwipeRefreshLayout, so a layout that puts refresh on another
      // widget class throws ClassCastException here.
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sport_data_list;
      RecyclerView sportDataList = rootView.findViewById(id);
      if (sportDataList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ResultSportDataUploadActivityBinding((ConstraintLayout) rootView, emptyView,
          refresh, sportDataList);
    }
    // The message uses the last id tried. A tree lacking only sport_data_list reports a name such
    // as package:id/sport_data_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
