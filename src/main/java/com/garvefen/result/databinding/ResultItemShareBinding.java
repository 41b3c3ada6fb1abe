/*
 * Wraps the share item layout in a typed holder. inflate builds the view tree from
 * result_item_share and passes it to bind. bind looks up the image and text children by id and
 * stores them with the ConstraintLayout root, so callers read shareIv and shareTv directly instead
 * of searching the tree each time.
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

public final class ResultItemShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView shareTv;

  private ResultItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView shareIv,
      @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.shareIv = shareIv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent, which is what bind
    // needs. With attachToParent true, parent must be non-null because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.result_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when both children were found.
      return new ResultItemShareBinding((ConstraintLayout) rootView, shareIv, shareTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
