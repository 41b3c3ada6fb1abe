/*
 * Wraps the include_title_layout layout, whose root is a Toolbar, in a holder of typed, final view
 * references. The inflate overloads create the view tree and hand its root to bind, and callers
 * can also pass an existing root to bind directly. bind finds each child by ID, reuses the root as
 * the toolbar field, and builds the holder only once every view has been found. If a child is
 * missing, the lookup stops and a NullPointerException names that resource.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garvefen.result.R;

import androidx.viewbinding.ViewBinding;

public final class IncludeTitleLayoutBinding implements ViewBinding {
  private final Toolbar rootView;

  public final ImageView ivToolbarBack;

  /**
   * bind fills this field from the root cast, so it always holds the same object as rootView.
   */
  public final Toolbar toolbar;

  public final RelativeLayout toolbarBackLayout;

  public final TextView tvToolbarRight;

  public final TextView tvToolbarTitle;

  private IncludeTitleLayoutBinding(Toolbar rootView, ImageView ivToolbarBack, Toolbar toolbar,
      RelativeLayout toolbarBackLayout, TextView tvToolbarRight, TextView tvToolbarTitle) {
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
    // With a null parent and no attach, the root view is returned on its own and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static IncludeTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here means parent only supplies layout params, and the optional attach happens
    // below. If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeTitleLayoutBinding bind(View rootView) {
    // Look up each required child; on a miss, report the missing resource name.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found.
    // For example, if ivToolbarBack is found but toolbarBackLayout is not, id is
    // R.id.toolbarBackLayout when the message is built.
    missingId: {
      id = R.id.ivToolbarBack;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      // The root itself is the toolbar. A root that is not a Toolbar throws ClassCastException
      // here, after the back-image lookup has already passed.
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
    // Resources.getResourceName returns the name in package:type/entry form, which is more useful
    // in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
