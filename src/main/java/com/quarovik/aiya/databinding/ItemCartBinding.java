/*
 * Declares the typed binding for one cart row. It exposes the check box, the delete icon, the
 * product image, and the price and name text views. It also holds three bindable variables: the
 * row's CartBean.Result.Item0, a CartViewModel and the row's int position. Callers inflate it
 * through an inflate overload or attach it to an existing row view through bind; every path
 * resolves R.layout.item_cart. The setters are abstract; the implementation redraws the row from
 * the item and uses the view model and position only when the check box or delete icon is clicked.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.bean.CartBean;
import com.quarovik.aiya.home.CartViewModel;

/**
 * Binding for item_cart: one cart row, with the variables item, viewModel and position.
 */
public abstract class ItemCartBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Null until setItem is called; getItem returns the stored reference.
   */
  @Bindable
  protected CartBean.Result.Item0 mItem;

  /**
   * Receives the selection toggle and removal calls for this row when its controls are clicked.
   */
  @Bindable
  protected CartViewModel mViewModel;

  /**
   * A primitive int, so it is 0 until setPosition runs, and a click on a row bound without a
   * position reports index 0.
   */
  @Bindable
  protected int mPosition;

  /**
   * The views arrive already cast from the mapped layout tree; this constructor only stores them.
   */
  protected ItemCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView ivDelete, ImageView ivProduct, TextView tvPrice, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivDelete = ivDelete;
    this.ivProduct = ivProduct;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  public abstract void setItem(@Nullable CartBean.Result.Item0 item);

  @Nullable
  public CartBean.Result.Item0 getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable CartViewModel viewModel);

  @Nullable
  public CartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes a primitive int; when it is set by id, setVariable unboxes an Integer, so passing null
   * that way throws a NullPointerException.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, null, false, component);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCartBinding)bind(component, view, R.layout.item_cart);
  }
}
