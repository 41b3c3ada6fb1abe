/*
 * Declares the data-binding holder for result_second_fragment, with two typed children, goHome and
 * recycler. Every inflate and bind overload is routed to ViewDataBinding, which builds the
 * concrete binding for that layout id. Overloads without a component argument forward a null
 * component.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.result.R;

public abstract class ResultSecondFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goHome;

  @NonNull
  public final RecyclerView recycler;

  public ResultSecondFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goHome, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goHome = goHome;
    this.recycler = recycler;
  }

  /**
   * Resolves to the deprecated two-argument overload with a null component, which gives a detached
   * tree with no parent.
   */
  @NonNull
  public static ResultSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Passes the caller's root and attach flag straight through, so attachToRoot true needs a
   * non-null root.
   */
  @NonNull
  public static ResultSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ResultSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.result_second_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResultSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.result_second_fragment, null, false, component);
  }

  /**
   * Forwards with a null component to the deprecated overload below.
   */
  public static ResultSecondFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ResultSecondFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding built for this view is of another class.
    return (ResultSecondFragmentBinding)bind(component, view, R.layout.result_second_fragment);
  }
}
