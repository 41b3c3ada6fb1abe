/*
 * Abstract data-binding holder for the result_item_episode layout. It exposes six layout views as
 * public final fields and keeps the bound SecondResponse in mItem, leaving setItem to the
 * generated subclass. The static inflate and bind overloads either inflate the layout or wrap an
 * already inflated view. Both paths go through ViewDataBinding helpers that create the concrete
 * binding for the layout id.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvefen.result.R;
import com.garvefen.result.data.response.SecondResponse;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ResultItemEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final View firstBottom;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayout levelType;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Holds the last item passed to setItem; getItem returns this reference without reading anything
   * back from the views.
   */
  @Bindable
  public SecondResponse mItem;

  public ResultItemEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstBottom, ShapeableImageView image, LinearLayout levelType, TextView more,
      TextView subtitle, TextView title) {
    // The base class uses the local field count to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstBottom = firstBottom;
    this.image = image;
    this.levelType = levelType;
    this.more = more;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Implemented by the generated subclass, which stores the item, marks it dirty and schedules a
   * rebind; the views change only when bindings run.
   */
  public abstract void setItem(@Nullable SecondResponse item);

  @Nullable
  public SecondResponse getItem() {
    return mItem;
  }

  @NonNull
  public static ResultItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the shared default; the component passed on is null
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ResultItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.result_item_episode under root, attaching only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<ResultItemEpisodeBinding>inflateInternal(inflater, R.layout.result_item_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the shared default; the component passed on is null
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the view is not attached and no container supplies layout
    // params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ResultItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parentless inflate, but forwards the caller's component instead of null.
    return ViewDataBinding.<ResultItemEpisodeBinding>inflateInternal(inflater, R.layout.result_item_episode, null, false, component);
  }

  @NonNull
  public static ResultItemEpisodeBinding bind(@NonNull View view) {
    // reads the shared default; the component passed on is null
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ResultItemEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from result_item_episode; the layout id lets the library
    // select the matching implementation.
    return ViewDataBinding.<ResultItemEpisodeBinding>bind(component, view, R.layout.result_item_episode);
  }
}
