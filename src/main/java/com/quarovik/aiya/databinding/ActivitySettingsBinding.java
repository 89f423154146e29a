/*
 * Exposes the views of the activity_settings layout, including an AddressSelector, and one
 * bindable SettingsViewModel. Instances come from the inflate overloads, which build the tree from
 * R.layout.activity_settings, or from bind on an existing tree. The abstract setSvm leaves
 * recording the change and scheduling a rebind to the concrete subclass, while getSvm only returns
 * the stored mSvm.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.settings.SettingsViewModel;
import com.quarovik.basemodel.view.city.AddressSelector;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final AddressSelector addressSelector;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvRiqi;

  @NonNull
  public final View viewStatus;

  /**
   * Written by the subclass's setSvm; getSvm returns it unchanged, so it reads as null until a
   * view model is set.
   */
  @Bindable
  protected SettingsViewModel mSvm;

  /**
   * The views arrive already looked up in the inflated tree; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressSelector addressSelector, ImageView imageView, LinearLayout linearLayout2,
      LinearLayout linearLayout4, RelativeLayout relativeLayout, TextView textView28,
      TextView tvCs, TextView tvRiqi, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSelector = addressSelector;
    this.imageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.relativeLayout = relativeLayout;
    this.textView28 = textView28;
    this.tvCs = tvCs;
    this.tvRiqi = tvRiqi;
    this.viewStatus = viewStatus;
  }

  public abstract void setSvm(@Nullable SettingsViewModel svm);

  @Nullable
  public SettingsViewModel getSvm() {
    return mSvm;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. attachToRoot decides whether the tree is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.activity_settings, so the result
    // always matches this layout.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless variant: the root view gets no container layout parameters until it is attached.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Wraps an already inflated activity_settings tree instead of inflating a new one.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
