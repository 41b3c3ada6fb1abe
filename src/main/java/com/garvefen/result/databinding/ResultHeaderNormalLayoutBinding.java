/*
 * Gives typed access to the views of the result_header_normal_layout layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only when asked, and then hand the root to bind. bind looks up the five child views by id
 * in a fixed order. If any lookup returns null, bind throws instead of returning a partly filled
 * binding, so every public field of a returned instance is non-null.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ResultHeaderNormalLayoutBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout. A root of another type makes bind fail
   * with a ClassCastException once all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameUser;

  @NonNull
  public final ImageView imgUserHeaderNormal;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  private ResultHeaderNormalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameUser, @NonNull ImageView imgUserHeaderNormal,
      @NonNull RecyclerView recycleView, @NonNull TextView textDate, @NonNull TextView textName) {
    this.rootView = rootView;
    this.frameUser = frameUser;
    this.imgUserHeaderNormal = imgUserHeaderNormal;
    this.recycleView = recycleView;
    this.textDate = textDate;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultHeaderNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultHeaderNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than the parent. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.result_header_normal_layout, parent, false);
    // A true flag with a null parent fails here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultHeaderNormalLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.frame_user;
      FrameLayout frameUser = rootView.findViewById(id);
      if (frameUser == null) {
        break missingId;
      }

      id = R.id.img_user_header_normal;
      ImageView imgUserHeaderNormal = rootView.findViewById(id);
      if (imgUserHeaderNormal == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      return new ResultHeaderNormalLayoutBinding((LinearLayout) rootView, frameUser,
          imgUserHeaderNormal, recycleView, textDate, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
