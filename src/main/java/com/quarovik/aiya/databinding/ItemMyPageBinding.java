/*
 * Holds the Mine-grid item a single item_my_page row shows, and offers the ways to inflate or bind
 * that layout. This binding exposes no view fields, so the row's views are reached only through
 * the subclass. Each overload passes R.layout.item_my_page to a ViewDataBinding helper, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.bean.MyPageBean;

/**
 * Binding for item_my_page: one entry of a Mine grid, with the variable item.
 */
public abstract class ItemMyPageBinding extends ViewDataBinding {
  /**
   * Set only through setItem; getItem and the rebind pass read it. It is null until the first set.
   */
  @Bindable
  protected MyPageBean.Result.One mItem;

  protected ItemMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MyPageBean.Result.One item);

  @Nullable
  public MyPageBean.Result.One getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adapters pass attachToRoot false so RecyclerView does the attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPageBinding>inflateInternal(inflater, R.layout.item_my_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ItemMyPageBinding>inflateInternal(inflater, R.layout.item_my_page, null, false, component);
  }

  @NonNull
  public static ItemMyPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_my_page layout.
    return (ItemMyPageBinding)bind(component, view, R.layout.item_my_page);
  }
}
