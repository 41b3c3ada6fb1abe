/*
 * Binds the share_jiesuan_layout tree to typed fields: a LinearLayout root holding three text
 * actions, a share image and a screenshot area. Inflation always passes through bind, which looks
 * up five children in a fixed order and stops at the first one missing, throwing with its resource
 * name. The root itself fills both rootView and linearShareParent.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvefen.result.R;

public final class ShareJiesuanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgDownload;

  @NonNull
  public final TextView imgFriends;

  @NonNull
  public final TextView imgFriendsCircle;

  @NonNull
  public final ImageView imgShare;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout linearShareParent;

  @NonNull
  public final LinearLayout screenShotLayout;

  private ShareJiesuanLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView imgDownload,
      @NonNull TextView imgFriends, @NonNull TextView imgFriendsCircle,
      @NonNull ImageView imgShare, @NonNull LinearLayout linearShareParent,
      @NonNull LinearLayout screenShotLayout) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.imgFriends = imgFriends;
    this.imgFriendsCircle = imgFriendsCircle;
    this.imgShare = imgShare;
    this.linearShareParent = linearShareParent;
    this.screenShotLayout = screenShotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareJiesuanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareJiesuanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout parameters. Attaching
    // is done afterwards with addView, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.share_jiesuan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareJiesuanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in this order: download, friends, friends circle, share, screenshot. If both
    // img_friends and img_share were absent, id still holds R.id.img_friends when the block exits,
    // so only that view is reported.
    missingId: {
      id = R.id.img_download;
      TextView imgDownload = rootView.findViewById(id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_friends;
      TextView imgFriends = rootView.findViewById(id);
      if (imgFriends == null) {
        break missingId;
      }

      id = R.id.img_friends_circle;
      TextView imgFriendsCircle = rootView.findViewById(id);
      if (imgFriendsCircle == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      // The cast runs only after the four lookups succeed, and it throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout linearShareParent = (LinearLayout) rootView;

      id = R.id.screenShotLayout;
      LinearLayout screenShotLayout = rootView.findViewById(id);
      if (screenShotLayout == null) {
        break missingId;
      }

      return new ShareJiesuanLayoutBinding((LinearLayout) rootView, imgDownload, imgFriends,
          imgFriendsCircle, imgShare, linearShareParent, screenShotLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
