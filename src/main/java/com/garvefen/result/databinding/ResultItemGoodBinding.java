/*
 * Abstract data-binding holder for the result_item_good layout. It exposes twelve views as public
 * final fields and keeps the bound SecondResponse in mItem, while the generated subclass supplies
 * setItem. The static inflate and bind overloads either inflate the layout or wrap an existing
 * view. Both delegate to ViewDataBinding helpers that create the concrete binding for
 * R.layout.result_item_good.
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

public abstract class ResultItemGoodBinding extends ViewDataBinding {
  @NonNull
  public final TextView credit;

  @NonNull
  public final View first;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView point;

  @NonNull
  public final View second;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrice;

  /**
   * Last item given to setItem; getItem returns this reference, not anything read back from the
   * views.
   */
  @Bindable
  public SecondResponse mItem;

  public ResultItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView credit, View first, ShapeableImageView firstImage, TextView firstName, TextView more,
      TextView point, View second, ShapeableImageView secondImage, TextView secondName,
      TextView subtitle, TextView title, TextView tvPrice) {
    // The local field count tells the base class how many observed fields to make room for.
    super(_bindingComponent, _root, _localFieldCount);
    this.credit = credit;
    this.first = first;
    this.firstImage = firstImage;
    this.firstName = firstName;
    this.more = more;
    this.point = point;
    this.second = second;
    this.secondImage = secondImage;
    this.secondName = secondName;
    this.subtitle = subtitle;
    this.title = title;
    this.tvPrice = tvPrice;
  }

  /**
   * Implemented by the generated subclass, which keeps the item and schedules a rebind; the views
   * update only when pending bindings run.
   */
  public abstract void setItem(@Nullable SecondResponse item);

  @Nullable
  public SecondResponse getItem() {
    return mItem;
  }

  @NonNull
  public static ResultItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the shared default; the component passed on is null
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ResultItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates result_item_good under root; when attachToRoot is false, root only supplies layout
    // params and the view stays detached.
    return ViewDataBinding.<ResultItemGoodBinding>inflateInternal(inflater, R.layout.result_item_good, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the shared default; the component passed on is null
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and no attachment, passing a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ResultItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parentless inflate, but forwards the caller's component.
    return ViewDataBinding.<ResultItemGoodBinding>inflateInternal(inflater, R.layout.result_item_good, null, false, component);
  }

  @NonNull
  public static ResultItemGoodBinding bind(@NonNull View view) {
    // reads the shared default; the component passed on is null
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ResultItemGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; it must come from result_item_good so the library maps the
    // layout id to this binding's implementation.
    return ViewDataBinding.<ResultItemGoodBinding>bind(component, view, R.layout.result_item_good);
  }
}
