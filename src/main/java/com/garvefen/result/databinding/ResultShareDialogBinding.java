/*
 * Binds the share dialog layout, a FrameLayout root holding a cancel TextView and a RecyclerView.
 * inflate builds the tree from result_share_dialog and passes it to bind. bind finds both children
 * by id and throws NullPointerException naming the first one missing; otherwise it returns the
 * holder, whose final references replace repeated lookups.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ResultShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView resultShareCancel;

  @NonNull
  public final RecyclerView resultShareRv;

  private ResultShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView resultShareCancel, @NonNull RecyclerView resultShareRv) {
    this.rootView = rootView;
    this.resultShareCancel = resultShareCancel;
    this.resultShareRv = resultShareRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, attributes on the root element that need a container, such as its layout
   * sizes, are not applied until the caller adds the view.
   */
  @NonNull
  public static ResultShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root rather than the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.result_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultShareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // result_share_cancel is checked before result_share_rv, so if both are missing the message
      // names the cancel view.
      id = R.id.result_share_cancel;
      TextView resultShareCancel = rootView.findViewById(id);
      if (resultShareCancel == null) {
        break missingId;
      }

      id = R.id.result_share_rv;
      RecyclerView resultShareRv = rootView.findViewById(id);
      if (resultShareRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new ResultShareDialogBinding((FrameLayout) rootView, resultShareCancel, resultShareRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
