/*
 * Holds the CaculateAppBean.Result.Good that one item_order row shows, and offers the ways to
 * create that binding. It exposes no view fields, so views are written only by the subclass during
 * a rebind. The inflate and bind overloads all pass R.layout.item_order to a ViewDataBinding
 * helper, and the overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.quarovik.aiya.bean.CaculateAppBean;

/**
 * Binding for item_order: one ordered item, with the variable data.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  /**
   * Assigned only in setData; null until then, and read by getData and the rebind pass.
   */
  @Bindable
  protected CaculateAppBean.Result.Good mData;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CaculateAppBean.Result.Good data);

  @Nullable
  public CaculateAppBean.Result.Good getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when a RecyclerView will attach the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated item_order layout.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
