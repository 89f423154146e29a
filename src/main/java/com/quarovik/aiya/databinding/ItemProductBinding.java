/*
 * Holds the sales text view and the ShoppingCentreBean.Result.Item0 for one item_product cell, and
 * offers the ways to obtain the binding. tvSales is the only view exposed to callers; the other
 * views of the layout stay inside the subclass. Each inflate and bind overload passes
 * R.layout.item_product to a ViewDataBinding helper, and the overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import com.quarovik.aiya.bean.ShoppingCentreBean;

/**
 * Binding for item_product: one product cell, with the variable product.
 */
public abstract class ItemProductBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the sales view directly, but the rebind pass overwrites its text
   * every time the product changes.
   */
  @NonNull
  public final TextView tvSales;

  /**
   * Set only by setProduct; null until the first set.
   */
  @Bindable
  protected ShoppingCentreBean.Result.Item0 mProduct;

  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSales = tvSales;
  }

  public abstract void setProduct(@Nullable ShoppingCentreBean.Result.Item0 product);

  @Nullable
  public ShoppingCentreBean.Result.Item0 getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use attachToRoot false when a RecyclerView attaches the cell.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the cell is not attached and takes no parent layout params.
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while view is the root of an inflated item_product layout.
    return (ItemProductBinding)bind(component, view, R.layout.item_product);
  }
}
