/*
 * Declares the typed binding for the activity_shopping_centre layout. The constructor stores the
 * views that the subclass finds in the inflated tree, and the static factories inflate the layout
 * or bind an existing root view. Factories without a component argument forward to their component
 * overloads with DataBindingUtil's default component, which call inflateInternal or bind with
 * R.layout.activity_shopping_centre. setScvm is left to the concrete subclass, and getScvm returns
 * whatever that setter last stored in mScvm.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarovik.aiya.R;
import com.quarovik.aiya.shops.ShoppingCentreViewModel;

/**
 * Binding for activity_shopping_centre. It exposes nine views by id and holds one bindable variable, scvm.
 */
public abstract class ActivityShoppingCentreBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout emptyViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewStatus;

  /**
   * Starts null; only the subclass's setScvm writes it, and getScvm returns it unchanged.
   */
  @Bindable
  protected ShoppingCentreViewModel mScvm;

  /**
   * The nine views arrive in alphabetical order of field name, so a subclass passing its slots in
   * another order would swap same-typed views such as recyclerView and rvProducts.
   */
  protected ActivityShoppingCentreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, LinearLayout emptyViewContainer, ImageView ivBack, LinearLayout linearLayout3, RecyclerView recyclerView, RecyclerView rvProducts, SwipeRefreshLayout swipeRefreshLayout, TextView tvSearch, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.emptyViewContainer = emptyViewContainer;
    this.ivBack = ivBack;
    this.linearLayout3 = linearLayout3;
    this.recyclerView = recyclerView;
    this.rvProducts = rvProducts;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSearch = tvSearch;
    this.viewStatus = viewStatus;
  }

  /**
   * Abstract so the concrete binding decides what storing the model marks dirty.
   */
  public abstract void setScvm(@Nullable ShoppingCentreViewModel scvm);

  @Nullable
  public ShoppingCentreViewModel getScvm() {
    return mScvm;
  }

  @NonNull
  public static ActivityShoppingCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in; with attachToRoot
    // true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the result is typed as this binding.
    return ViewDataBinding.<ActivityShoppingCentreBinding>inflateInternal(inflater, R.layout.activity_shopping_centre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<ActivityShoppingCentreBinding>inflateInternal(inflater, R.layout.activity_shopping_centre, null, false, component);
  }

  @NonNull
  public static ActivityShoppingCentreBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of an inflated activity_shopping_centre.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingCentreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view belongs to a binding of another layout.
    return (ActivityShoppingCentreBinding)bind(component, view, R.layout.activity_shopping_centre);
  }
}
