/*
 * Declares the abstract data binding for result_item_article, holding two ShapeableImageView
 * panels, two plain View fields, five TextViews and a bindable SecondResponse item. Its setter is
 * supplied by a subclass such as ResultItemArticleBindingImpl. The static inflate and bind
 * overloads all pass the result_item_article layout id to ViewDataBinding. Those without a
 * component argument supply null, and the deprecated ones accept any object as the component.
 */
package com.garvefen.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ResultItemArticleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView first;

  @NonNull
  public final View firstBottom;

  @NonNull
  public final TextView firstPraise;

  @NonNull
  public final TextView firstPraisedCount;

  @NonNull
  public final ShapeableImageView second;

  @NonNull
  public final View secondBottom;

  @NonNull
  public final TextView secondPraise;

  @NonNull
  public final TextView secondPraisedCount;

  @NonNull
  public final TextView title;

  /**
   * Holds the item last passed to setItem in the shown subclass, which rebinds from its title and
   * first two list entries; getItem returns it unchanged.
   */
  @Bindable
  public SecondResponse mItem;

  /**
   * Stores the views in the order received; the shown subclass supplies them from fixed slots of
   * its bindings array and passes 0 as _localFieldCount.
   */
  public ResultItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView first, View firstBottom, TextView firstPraise, TextView firstPraisedCount,
      ShapeableImageView second, View secondBottom, TextView secondPraise,
      TextView secondPraisedCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.firstBottom = firstBottom;
    this.firstPraise = firstPraise;
    this.firstPraisedCount = firstPraisedCount;
    this.second = second;
    this.secondBottom = secondBottom;
    this.secondPraise = secondPraise;
    this.secondPraisedCount = secondPraisedCount;
    this.title = title;
  }

  public abstract void setItem(@Nullable SecondResponse item);

  @Nullable
  public SecondResponse getItem() {
    return mItem;
  }

  @NonNull
  public static ResultItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The value read here is not used.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component, which forwards root and
    // attachToRoot to inflateInternal.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ResultItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // The value read here is not used.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ResultItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemArticleBinding>inflateInternal(inflater, R.layout.result_item_article, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ResultItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view is detached.
    return ViewDataBinding.<ResultItemArticleBinding>inflateInternal(inflater, R.layout.result_item_article, null, false, component);
  }

  @NonNull
  public static ResultItemArticleBinding bind(@NonNull View view) {
    // The value read here is not used.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ResultItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (ResultItemArticleBinding)bind(component, view, R.layout.result_item_article);
  }
}
