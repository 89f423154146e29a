/*
 * Declares the typed binding for the store details layout: it holds the image view and status view
 * found in the inflated tree, plus the bindable StoreDetailsViewModel variable mFsdvm. Callers get
 * an instance from an inflate overload, or from bind on an existing root. Each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_store_details.
 * The subclass supplies setFsdvm, which stores the model and schedules the views to refresh;
 * getFsdvm just reads the stored field back.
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
import com.quarovik.aiya.stores.ui.notifications.StoreDetailsViewModel;

/**
 * Binding for fragment_store_details. fsdvm.imageUrl is loaded into the store image.
 */
public abstract class FragmentStoreDetailsBinding extends ViewDataBinding {
  /**
   * Final and non-null: set once by the constructor from a view that the subclass finds in the
   * inflated layout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View viewStatus;

  /**
   * Null until setFsdvm is called; getFsdvm returns it as it stands.
   */
  @Bindable
  protected StoreDetailsViewModel mFsdvm;

  protected FragmentStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View viewStatus) {
    // The local field count tells the superclass how many observable fields the subclass may watch
    // for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.viewStatus = viewStatus;
  }

  /**
   * Abstract so the implementation can also mark the binding dirty and request a rebind, not only
   * store the field.
   */
  public abstract void setFsdvm(@Nullable StoreDetailsViewModel fsdvm);

  @Nullable
  public StoreDetailsViewModel getFsdvm() {
    return mFsdvm;
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_details, null, false, component);
  }

  @NonNull
  public static FragmentStoreDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_store_details, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentStoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoreDetailsBinding)bind(component, view, R.layout.fragment_store_details);
  }
}
