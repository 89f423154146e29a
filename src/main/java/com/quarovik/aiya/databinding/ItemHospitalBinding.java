/*
 * Holds the logo view of one inflated item_hospital layout together with the StoreBean.Result it
 * shows, and offers the ways to get such a binding. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with R.layout.item_hospital, so the object returned is the
 * concrete subclass for that layout. Calling setResult on that object is what pushes data into the
 * views. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.bean.StoreBean;

/**
 * Binding for item_hospital: one store row, with the variable result.
 */
public abstract class ItemHospitalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hospitalLogo;

  /**
   * Written only by setResult in the subclass and read back by getResult and by the rebind pass.
   * It stays null until the first set.
   */
  @Bindable
  protected StoreBean.Result mResult;

  protected ItemHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hospitalLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hospitalLogo = hospitalLogo;
  }

  public abstract void setResult(@Nullable StoreBean.Result result);

  @Nullable
  public StoreBean.Result getResult() {
    return mResult;
  }

  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; list adapters pass false and let
    // RecyclerView attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHospitalBinding>inflateInternal(inflater, R.layout.item_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout params come from a parent and the view is left unattached.
    return ViewDataBinding.<ItemHospitalBinding>inflateInternal(inflater, R.layout.item_hospital, null, false, component);
  }

  @NonNull
  public static ItemHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHospitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while view is the root of an inflated item_hospital layout.
    return (ItemHospitalBinding)bind(component, view, R.layout.item_hospital);
  }
}
