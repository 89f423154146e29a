/*
 * Declares the typed binding for one category cell of the filter panel. It exposes its text view
 * tvItem and a bindable BannerBean.Result.Category variable mData. Instances come from the inflate
 * overloads or from bind on an existing view, and all of them resolve R.layout.item_filter. The
 * deprecated overloads let a caller pass its own binding component instead of the default. setData
 * is abstract so the implementation can mark the binding dirty and request the rebind that writes
 * the category name.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.bean.BannerBean;

/**
 * Binding for item_filter: one category cell of the filter panel, with the variable data.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * Null until setData is called.
   */
  @Bindable
  protected BannerBean.Result.Category mData;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  public abstract void setData(@Nullable BannerBean.Result.Category data);

  @Nullable
  public BannerBean.Result.Category getData() {
    return mData;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads delegate with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the inflated root of item_filter; the result is cast to this type.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
