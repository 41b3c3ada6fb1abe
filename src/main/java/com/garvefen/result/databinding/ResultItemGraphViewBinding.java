/*
 * Plain view binding for the result_item_graph_view layout. It holds the LinearLayout root and
 * four child views found by id, with no variables or rebinding. inflate builds the view tree and
 * hands it to bind, which looks up each required id in turn and throws if one is absent.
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

public final class ResultItemGraphViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResultLineView resultLineView;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvDataName;

  @NonNull
  public final TextView tvMax;

  private ResultItemGraphViewBinding(@NonNull LinearLayout rootView,
      @NonNull ResultLineView resultLineView, @NonNull TextView tvAverage,
      @NonNull TextView tvDataName, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.resultLineView = resultLineView;
    this.tvAverage = tvAverage;
    this.tvDataName = tvDataName;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemGraphViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultItemGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind sees the layout's own root; attaching happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.result_item_graph_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemGraphViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the first view not
    // found, and later views are not searched.
    missingId: {
      id = R.id.result_line_view;
      ResultLineView resultLineView = (ResultLineView) rootView.findViewById(id);
      if (resultLineView == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = (TextView) rootView.findViewById(id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_data_name;
      TextView tvDataName = (TextView) rootView.findViewById(id);
      if (tvDataName == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = (TextView) rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as the cast requires.
      return new ResultItemGraphViewBinding((LinearLayout) rootView, resultLineView, tvAverage,
          tvDataName, tvMax);
    }
    // Turns the id into its resource name, of the form package:id/tv_max, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
