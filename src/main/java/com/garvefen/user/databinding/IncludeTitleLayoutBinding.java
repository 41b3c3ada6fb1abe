/*
 * Binds include_title_layout, whose root view is itself a Toolbar. bind finds the back icon, the
 * back layout and two text views by id. It exposes the root twice, as getRoot() and as the toolbar
 * field, and both refer to the same object. The first missing child stops the lookups and raises a
 * NullPointerException that names it.
 */
package com.garvefen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garvefen.user.R;

import androidx.viewbinding.ViewBinding;

public final class IncludeTitleLayoutBinding implements ViewBinding {
  private final Toolbar rootView;

  public final ImageView ivToolbarBack;

  public final Toolbar toolbar;

  public final RelativeLayout toolbarBackLayout;

  public final TextView tvToolbarRight;

  public final TextView tvToolbarTitle;

  private IncludeTitleLayoutBinding(Toolbar rootView, ImageView ivToolbarBack,
      Toolbar toolbar, RelativeLayout toolbarBackLayout,
      TextView tvToolbarRight, TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.toolbar = toolbar;
    this.toolbarBackLayout = toolbarBackLayout;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static IncludeTitleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate-then-attach order matches the other bindings: inflating with attach false returns
   * the Toolbar root, which bind then casts.
   */
  public static IncludeTitleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeTitleLayoutBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.ivToolbarBack;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      // The toolbar is not looked up: it is the root cast to Toolbar. id is not updated here, so a
      // wrong root type fails with ClassCastException rather than with the missing-view message.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarBackLayout;
      RelativeLayout toolbarBackLayout = rootView.findViewById(id);
      if (toolbarBackLayout == null) {
        break missingId;
      }

      id = R.id.tvToolbarRight;
      TextView tvToolbarRight = rootView.findViewById(id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new IncludeTitleLayoutBinding((Toolbar) rootView, ivToolbarBack, toolbar,
          toolbarBackLayout, tvToolbarRight, tvToolbarTitle);
    }
    // If tvToolbarRight is absent, the lookups for ivToolbarBack and toolbarBackLayout have
    // already succeeded, and id still holds R.id.tvToolbarRight when its name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
