/*
 * Declares the binding for the item_banner layout: its bannerImage view, the bindable bannerItem
 * variable and static factories. Both inflate and bind hand the default DataBindingComponent to
 * overloads that go through ViewDataBinding with R.layout.item_banner. The concrete subclass
 * implements setBannerItem, storing the value in mBannerItem and scheduling a rebind;
 * getBannerItem only returns that field.
 */
package com.quarovik.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.basemodel.R;
import com.quarovik.basemodel.banner.BannerItem;

/**
 * Binding for item_banner, one banner page. It holds one bindable variable, bannerItem.
 */
public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @Bindable
  protected BannerItem mBannerItem;

  /**
   * The subclass passes bannerImage in after finding it in the inflated views.
   */
  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  public abstract void setBannerItem(@Nullable BannerItem bannerItem);

  @Nullable
  public BannerItem getBannerItem() {
    return mBannerItem;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the returned object is the concrete binding for item_banner.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated item_banner layout.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
