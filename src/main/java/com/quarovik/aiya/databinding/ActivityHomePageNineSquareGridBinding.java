/*
 * Abstract binding for the activity_home_page_nine_square_grid layout: it exposes four views as
 * final fields and holds a nullable ShoppingCentreViewModel under the name hpvm. The inflate
 * overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind, both with R.layout.activity_home_page_nine_square_grid. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). Views the layout binds without an id are
 * not public here; a subclass such as ActivityHomePageNineSquareGridBindingImpl keeps them
 * privately.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.shops.ShoppingCentreViewModel;

public abstract class ActivityHomePageNineSquareGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View viewStatus;

  /**
   * Backing value for hpvm; getHpvm returns it unchanged, null included, and only a subclass's
   * setHpvm assigns it.
   */
  @Bindable
  protected ShoppingCentreViewModel mHpvm;

  /**
   * Stores the four views in the order given; _localFieldCount is passed on so ViewDataBinding
   * reserves that many observable slots.
   */
  protected ActivityHomePageNineSquareGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ConstraintLayout main, RelativeLayout relativeLayout,
      View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.main = main;
    this.relativeLayout = relativeLayout;
    this.viewStatus = viewStatus;
  }

  public abstract void setHpvm(@Nullable ShoppingCentreViewModel hpvm);

  @Nullable
  public ShoppingCentreViewModel getHpvm() {
    return mHpvm;
  }

  @NonNull
  public static ActivityHomePageNineSquareGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageNineSquareGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent and attachToRoot false, the caller must add the returned
    // root to a container.
    return ViewDataBinding.<ActivityHomePageNineSquareGridBinding>inflateInternal(inflater, R.layout.activity_home_page_nine_square_grid, null, false, component);
  }

  @NonNull
  public static ActivityHomePageNineSquareGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageNineSquareGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePageNineSquareGridBinding>inflateInternal(inflater, R.layout.activity_home_page_nine_square_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePageNineSquareGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePageNineSquareGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating again, casting the result
    // of ViewDataBinding.bind.
    return (ActivityHomePageNineSquareGridBinding)bind(component, view, R.layout.activity_home_page_nine_square_grid);
  }
}
