/*
 * Declares the product-details screen binding: six view references and two bindable variables, a
 * DetailsViewModel and a DetailsBean.Result.Goods product. The static inflate and bind methods all
 * inflate or attach the fragment_details layout and return this type. The setters are abstract, so
 * whichever implementation is instantiated decides whether a variable change refreshes the views.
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
import com.quarovik.aiya.bean.DetailsBean;
import com.quarovik.aiya.shops.details.DetailsViewModel;

public abstract class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView notDeliverArea;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productOriginalPrice;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSubtitle;

  @NonNull
  public final TextView productTitle;

  /**
   * Read by getFdvm; only the implementing setter writes it.
   */
  @Bindable
  protected DetailsViewModel mFdvm;

  @Bindable
  protected DetailsBean.Result.Goods mProduct;

  /**
   * The local field count and view references come from the implementing class, which must pass
   * views in this parameter order.
   */
  protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notDeliverArea, ImageView productImage, TextView productOriginalPrice,
      TextView productPrice, TextView productSubtitle, TextView productTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notDeliverArea = notDeliverArea;
    this.productImage = productImage;
    this.productOriginalPrice = productOriginalPrice;
    this.productPrice = productPrice;
    this.productSubtitle = productSubtitle;
    this.productTitle = productTitle;
  }

  public abstract void setFdvm(@Nullable DetailsViewModel fdvm);

  @Nullable
  public DetailsViewModel getFdvm() {
    return mFdvm;
  }

  public abstract void setProduct(@Nullable DetailsBean.Result.Goods product);

  @Nullable
  public DetailsBean.Result.Goods getProduct() {
    return mProduct;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_details; the component must match whatever binding adapters the layout's
   * expressions need.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, null, false, component);
  }

  /**
   * Attaches to an already inflated fragment_details view instead of inflating; the cast fails if
   * the view came from another layout.
   */
  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailsBinding)bind(component, view, R.layout.fragment_details);
  }
}
