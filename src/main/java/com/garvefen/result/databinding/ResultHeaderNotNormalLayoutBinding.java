/*
 * Wraps the result_header_not_normal_layout layout, exposing three LinearLayout children and one
 * TextView looked up by id under a LinearLayout root. Inflation never attaches inside
 * LayoutInflater; when attaching is requested, it is a separate addView on the parent, after which
 * bind resolves the children. bind checks the children in the order linear_complete,
 * linear_status, linear_user, text_paiming and reports only the first one that is absent.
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

public final class ResultHeaderNotNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearComplete;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout linearUser;

  @NonNull
  public final TextView textPaiming;

  private ResultHeaderNotNormalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearComplete, @NonNull LinearLayout linearStatus,
      @NonNull LinearLayout linearUser, @NonNull TextView textPaiming) {
    this.rootView = rootView;
    this.linearComplete = linearComplete;
    this.linearStatus = linearStatus;
    this.linearUser = linearUser;
    this.textPaiming = textPaiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultHeaderNotNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultHeaderNotNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_header_not_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultHeaderNotNormalLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so after a break id names exactly the view that
    // was not found. For example, if linear_status and text_paiming are both absent, the error
    // names linear_status.
    missingId: {
      id = R.id.linear_complete;
      LinearLayout linearComplete = rootView.findViewById(id);
      if (linearComplete == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = rootView.findViewById(id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.linear_user;
      LinearLayout linearUser = rootView.findViewById(id);
      if (linearUser == null) {
        break missingId;
      }

      id = R.id.text_paiming;
      TextView textPaiming = rootView.findViewById(id);
      if (textPaiming == null) {
        break missingId;
      }

      return new ResultHeaderNotNormalLayoutBinding((LinearLayout) rootView, linearComplete,
          linearStatus, linearUser, textPaiming);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
