/*
 * Abstract binding for the activity_details layout: it exposes seven of the layout's views as
 * final fields and holds a nullable DetailsViewModel through getDvm and the abstract setDvm. Every
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_details. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass such as ActivityDetailsBindingImpl hands the
 * found views in through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.shops.details.DetailsViewModel;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAddShoppingCart;

  @NonNull
  public final TextView tvPurchased;

  @NonNull
  public final View viewStatus;

  /**
   * Backing value for the dvm variable; only a subclass's setDvm writes it, and getDvm returns it
   * as is, null included.
   */
  @Bindable
  protected DetailsViewModel mDvm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the view
   * arguments are stored unchanged and are expected to be non-null.
   */
  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearLayout5, ConstraintLayout main,
      RelativeLayout relativeLayout, TextView tvAddShoppingCart, TextView tvPurchased,
      View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout5 = linearLayout5;
    this.main = main;
    this.relativeLayout = relativeLayout;
    this.tvAddShoppingCart = tvAddShoppingCart;
    this.tvPurchased = tvPurchased;
    this.viewStatus = viewStatus;
  }

  public abstract void setDvm(@Nullable DetailsViewModel dvm);

  @Nullable
  public DetailsViewModel getDvm() {
    return mDvm;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree detached, so the caller must
    // add it to a parent itself.
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, null, false, component);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_details instead of inflating a new one; the
    // result of ViewDataBinding.bind is cast to this type.
    return (ActivityDetailsBinding)bind(component, view, R.layout.activity_details);
  }
}
