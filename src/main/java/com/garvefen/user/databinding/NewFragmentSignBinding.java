/*
 * Binds new_fragment_sign, a NestedScrollView root that holds a CheckBox, two EditText fields, two
 * LinearLayouts, an image view and several text views. inflate creates the hierarchy and passes
 * its root to bind, and bind can also wrap a root inflated elsewhere. bind resolves thirteen
 * children by id in declaration order. It stops at the first absent one and throws with its
 * resource name, so a constructed binding holds no null view.
 */
package com.garvefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.garvefen.user.R;

import androidx.viewbinding.ViewBinding;

public final class NewFragmentSignBinding implements ViewBinding {
  /**
   * This root is a NestedScrollView, unlike the LinearLayout root of FragmentSignBinding, and the
   * cast in bind depends on it.
   */
  private final NestedScrollView rootView;

  public final CheckBox agreePrivacy;

  public final TextView area;

  public final TextView changeNet;

  public final LinearLayout codeLayout;

  public final AppCompatImageView ivToolbarBack;

  public final LinearLayout mobileLayout;

  public final TextView privacy;

  /**
   * tvCode and tvPhone are typed EditText, so their ids must resolve to editable views; a plain
   * TextView under either id would fail the assignment in bind with ClassCastException.
   */
  public final EditText tvCode;

  public final TextView tvGetCode;

  public final TextView tvLogin;

  public final EditText tvPhone;

  public final TextView tvTitle;

  public final TextView warning;

  private NewFragmentSignBinding(NestedScrollView rootView,
      CheckBox agreePrivacy, TextView area, TextView changeNet,
      LinearLayout codeLayout, AppCompatImageView ivToolbarBack,
      LinearLayout mobileLayout, TextView privacy, EditText tvCode,
      TextView tvGetCode, TextView tvLogin, EditText tvPhone,
      TextView tvTitle, TextView warning) {
    this.rootView = rootView;
    this.agreePrivacy = agreePrivacy;
    this.area = area;
    this.changeNet = changeNet;
    this.codeLayout = codeLayout;
    this.ivToolbarBack = ivToolbarBack;
    this.mobileLayout = mobileLayout;
    this.privacy = privacy;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.warning = warning;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static NewFragmentSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false makes inflate return the NestedScrollView itself. With true it would return
   * parent, and bind would then cast parent instead.
   */
  public static NewFragmentSignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_fragment_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewFragmentSignBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // All thirteen lookups share one exit: a break from any of them skips the constructor and
    // reaches the throw with id set to the view that failed.
    missingId: {
      id = R.id.agree_privacy;
      CheckBox agreePrivacy = rootView.findViewById(id);
      if (agreePrivacy == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.change_net;
      TextView changeNet = rootView.findViewById(id);
      if (changeNet == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      AppCompatImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tv_code;
      EditText tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups returned non-null; the cast fails with
      // ClassCastException if the inflated root is not a NestedScrollView.
      return new NewFragmentSignBinding((NestedScrollView) rootView, agreePrivacy, area, changeNet,
          codeLayout, ivToolbarBack, mobileLayout, privacy, tvCode, tvGetCode, tvLogin, tvPhone,
          tvTitle, warning);
    }
    // With change_net missing, agree_privacy and area are found first, id equals R.id.change_net,
    // and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
