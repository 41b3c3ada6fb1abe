/*
 * Binds the upload dialog layout: a ConstraintLayout root with cancel and done Buttons and a
 * TextView tvActivate. inflate builds the tree from result_upload_dialog and passes it to bind.
 * bind finds the three children by id in the order cancel, done, tv_activate and throws
 * NullPointerException naming the first one missing. The resulting holder keeps final references
 * for the dialog code to use.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ResultUploadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned as Button in bind, so a layout that puts the cancel id on a plain TextView throws
   * ClassCastException there; done behaves the same.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView tvActivate;

  private ResultUploadDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull Button done, @NonNull TextView tvActivate) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.tvActivate = tvActivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes wait for whatever container the
   * caller adds the view to.
   */
  @NonNull
  public static ResultUploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultUploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog root rather than the parent. With attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.result_upload_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultUploadDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.tv_activate;
      TextView tvActivate = rootView.findViewById(id);
      if (tvActivate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ResultUploadDialogBinding((ConstraintLayout) rootView, cancel, done, tvActivate);
    }
    // If only tv_activate is absent, id still holds it and the message ends with a name such as
    // package:id/tv_activate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
