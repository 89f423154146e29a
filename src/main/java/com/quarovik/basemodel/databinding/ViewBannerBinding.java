/*
 * Declares the binding for the view_banner layout, exposing its indicatorContainer LinearLayout
 * and viewPager ViewPager2 as final fields, with no bindable variables. Like ItemBannerBinding,
 * the static inflate and bind methods pass the default DataBindingComponent on and go through
 * ViewDataBinding with R.layout.view_banner. BannerView inflates it attached to itself and uses
 * only the two view fields.
 */
package com.quarovik.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quarovik.basemodel.R;

/**
 * Binding for view_banner, the pager and indicator row of BannerView. It has no variables.
 */
public abstract class ViewBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass hands in both views after finding them by id, so the fields are set once and
   * never change.
   */
  protected ViewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout indicatorContainer, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorContainer = indicatorContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the layout id fixes which concrete binding is returned.
    return ViewDataBinding.<ViewBannerBinding>inflateInternal(inflater, R.layout.view_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated view_banner layout.
    return (ViewBannerBinding)bind(component, view, R.layout.view_banner);
  }
}
