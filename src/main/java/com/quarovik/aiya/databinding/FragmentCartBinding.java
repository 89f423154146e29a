/*
 * Declares the abstract binding for fragment_cart, the layout with checkout, select-all, header,
 * bottom and empty-state views. It stores ten views as public final fields and keeps the
 * CartViewModel variable as cvm. The static inflate overloads add DataBindingUtil's default
 * component when none is given and end in inflateInternal with R.layout.fragment_cart. The bind
 * overloads cast an already inflated root to this type. The subclass supplies setCvm, which
 * decides whether a new model schedules a rebind.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.aiya.R;
import com.quarovik.aiya.home.CartViewModel;

/**
 * Binding for fragment_cart. It exposes ten views by id and holds one bindable variable, cvm.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once in the constructor and is never reassigned.
   */
  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final CheckBox checkBoxAll;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * The list view. No code in this class sets its adapter, so the caller must attach one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Null until setCvm runs. getCvm returns this field directly.
   */
  @Bindable
  protected CartViewModel mCvm;

  /**
   * The views arrive in name order, from btnCheckout to viewStatus. A subclass must pass them in
   * this same order, and two LinearLayouts or three TextViews in the wrong places would still
   * compile.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckout, CheckBox checkBoxAll, LinearLayout layoutBottom, LinearLayout layoutEmpty, LinearLayout layoutHeader, RecyclerView recyclerView, TextView tvManage, TextView tvTotalLabel, TextView tvTotalPrice, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckout = btnCheckout;
    this.checkBoxAll = checkBoxAll;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.tvManage = tvManage;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalPrice = tvTotalPrice;
    this.viewStatus = viewStatus;
  }

  /**
   * Implemented by the concrete binding. Callers can also reach it through setVariable with the
   * cvm id.
   */
  public abstract void setCvm(@Nullable CartViewModel cvm);

  @Nullable
  public CartViewModel getCvm() {
    return mCvm;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the parent is used for the layout
    // parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching: the caller must add the returned root to a view tree.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View view) {
    // The given view must be the root of fragment_cart, or the cast in the next overload throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class returns for this view and layout id.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
