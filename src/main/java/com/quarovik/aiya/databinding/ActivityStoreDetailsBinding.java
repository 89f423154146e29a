/*
 * Declares the abstract binding for the activity_store_details layout. It holds one
 * StoreDetailsViewModel variable and exposes no view fields. The inflate overloads without a
 * component add DataBindingUtil's default component and end in inflateInternal with
 * R.layout.activity_store_details. The bind overloads wrap a root that is already inflated. The
 * subclass implements setSdvm, and getSdvm returns the stored field.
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
import com.quarovik.aiya.stores.StoreDetailsViewModel;

/**
 * Binding for activity_store_details, which only hosts the nav_graph fragment. sdvm is stored only.
 */
public abstract class ActivityStoreDetailsBinding extends ViewDataBinding {
  /**
   * Only the subclass's setSdvm assigns this. It is null until then.
   */
  @Bindable
  protected StoreDetailsViewModel mSdvm;

  /**
   * With no views to keep, the constructor passes only the binding component, the root and the
   * local field count to the base class.
   */
  protected ActivityStoreDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ActivityStoreDetailsBindingImpl implements this by storing the model. It sets no dirty bit and
   * requests no rebind.
   */
  public abstract void setSdvm(@Nullable StoreDetailsViewModel sdvm);

  @Nullable
  public StoreDetailsViewModel getSdvm() {
    return mSdvm;
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root together with attachToRoot true leaves nothing to attach to, so callers that
    // pass a parent decide about attaching here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityStoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, null, false, component);
  }

  @NonNull
  public static ActivityStoreDetailsBinding bind(@NonNull View view) {
    // The default component is used. The view must be the root of this layout for the cast in the
    // next overload to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_store_details, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityStoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreDetailsBinding)bind(component, view, R.layout.activity_store_details);
  }
}
