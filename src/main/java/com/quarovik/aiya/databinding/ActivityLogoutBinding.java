/*
 * Declares the typed binding for the activity_logout layout: three view references fixed in the
 * constructor, a bindable lvm slot, and static factories that inflate the layout or bind an
 * existing view. Each factory without a component argument forwards to its component overload with
 * DataBindingUtil's default component, and that overload calls inflateInternal or bind with
 * R.layout.activity_logout. The concrete subclass supplies setLvm and decides what, if anything, a
 * change of model rebinds.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.login.LogoutViewModel;

/**
 * Binding for activity_logout. It only exposes views; no expression reads lvm.
 */
public abstract class ActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final View viewStatus;

  @Bindable
  protected LogoutViewModel mLvm;

  /**
   * The subclass finds the three views in the inflated tree and passes them here, so the fields
   * can stay final; _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvLogout, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvLogout = tvLogout;
    this.viewStatus = viewStatus;
  }

  /**
   * Abstract so the subclass decides whether storing a model marks anything dirty; getLvm returns
   * whatever was last stored, or null before any call.
   */
  public abstract void setLvm(@Nullable LogoutViewModel lvm);

  @Nullable
  public LogoutViewModel getLvm() {
    return mLvm;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, null, false, component);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_logout, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogoutBinding)bind(component, view, R.layout.activity_logout);
  }
}
