/*
 * Holds typed references to the views of the activity_order layout, plus three bindable variables:
 * an OrderViewModel, a CaculateAppBean.Result and an AddressBean.Result.Info. These variables feed
 * the order screen's texts and check states. Callers get an instance from one of the static
 * inflate methods, which build the tree from R.layout.activity_order, or from bind for a tree that
 * already exists. Both routes end in ViewDataBinding helpers that return the concrete subclass.
 * The setters are abstract, so the subclass records which variable changed and schedules a rebind,
 * while the getters here only return the stored m-fields.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.aiya.R;
import com.quarovik.aiya.bean.AddressBean;
import com.quarovik.aiya.bean.CaculateAppBean;
import com.quarovik.aiya.order.OrderViewModel;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewStatus;

  /**
   * Written by the subclass's setOvm rather than directly, because that setter also marks the
   * value dirty and requests a rebind; a bare field write would leave the views showing the old
   * data.
   */
  @Bindable
  protected OrderViewModel mOvm;

  /**
   * Supplies the freight, item count and price texts; null is allowed and is read by the subclass
   * as missing values.
   */
  @Bindable
  protected CaculateAppBean.Result mOResult;

  /**
   * Supplies the address and contact texts; like the other variables it is null until a setter is
   * called.
   */
  @Bindable
  protected AddressBean.Result.Info mInfo;

  /**
   * Receives views already looked up in the inflated tree. _localFieldCount tells the base class
   * how many observable slots, such as LiveData, the subclass tracks at once.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox2, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, ImageView imageView, LinearLayout linearLayout6,
      LinearLayout linearLayout7, ConstraintLayout main, RecyclerView recyclerView,
      RelativeLayout relativeLayout, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, TextView textView19, TextView textView20, TextView textView21,
      TextView textView22, TextView textView23, TextView textView24, TextView textView25,
      TextView tvPay, View view6, View view7, View view8, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox2 = checkBox2;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.imageView = imageView;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.main = main;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.tvPay = tvPay;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.viewStatus = viewStatus;
  }

  /**
   * Implementations store the value in mOvm, flag it dirty and request a rebind so the next
   * binding pass rereads it; null is accepted.
   */
  public abstract void setOvm(@Nullable OrderViewModel ovm);

  @Nullable
  public OrderViewModel getOvm() {
    return mOvm;
  }

  public abstract void setOResult(@Nullable CaculateAppBean.Result oResult);

  @Nullable
  public CaculateAppBean.Result getOResult() {
    return mOResult;
  }

  public abstract void setInfo(@Nullable AddressBean.Result.Info info);

  @Nullable
  public AddressBean.Result.Info getInfo() {
    return mInfo;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot true the new
   * tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless variant below, both passing
   * R.layout.activity_order, so the returned object always matches this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters until it is
   * attached somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  /**
   * Wraps an already inflated activity_order tree instead of building a new one.
   */
  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
