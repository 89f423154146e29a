/*
 * Declares the abstract binding for fragment_mine. It exposes twelve views found by id: four
 * images, six RecyclerViews, an exit text and a status spacer. It also keeps the MineViewModel
 * variable as mvm. The inflate overloads fill in the default component when none is given and end
 * in inflateInternal with R.layout.fragment_mine. The bind overloads cast an inflated root. The
 * subclass implements setMvm and supplies the views with expressions: the avatar, the nickname,
 * the mobile and the order entries.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.aiya.R;
import com.quarovik.aiya.home.MineViewModel;

/**
 * Binding for fragment_mine. It exposes twelve views by id and holds one bindable variable, mvm.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Found by id, so no expression sets it. Click handling, if any, is left to the caller.
   */
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivSte;

  @NonNull
  public final ImageView ivWe;

  /**
   * The six lists are exposed only as views. This class sets no adapter or layout manager on any
   * of them.
   */
  @NonNull
  public final RecyclerView recyclerViewFive;

  @NonNull
  public final RecyclerView recyclerViewFour;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewSix;

  @NonNull
  public final RecyclerView recyclerViewThree;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  /**
   * Exposed for the caller. The four order-entry listeners wired by the subclass do not include
   * it.
   */
  @NonNull
  public final TextView tvExit;

  @NonNull
  public final View viewStatus;

  /**
   * Assigned by setMvm in the subclass. It is null before that, and then clicks and data reads are
   * skipped.
   */
  @Bindable
  protected MineViewModel mMvm;

  /**
   * The views arrive in name order, not layout order. FragmentMineBindingImpl passes slots 16, 18,
   * 9, 17, 14, 13, 10, 15, 12, 11, 19 and 8 to match these parameters.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddress, ImageView ivLogout, ImageView ivSte, ImageView ivWe, RecyclerView recyclerViewFive, RecyclerView recyclerViewFour, RecyclerView recyclerViewOne, RecyclerView recyclerViewSix, RecyclerView recyclerViewThree, RecyclerView recyclerViewTwo, TextView tvExit, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddress = ivAddress;
    this.ivLogout = ivLogout;
    this.ivSte = ivSte;
    this.ivWe = ivWe;
    this.recyclerViewFive = recyclerViewFive;
    this.recyclerViewFour = recyclerViewFour;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewSix = recyclerViewSix;
    this.recyclerViewThree = recyclerViewThree;
    this.recyclerViewTwo = recyclerViewTwo;
    this.tvExit = tvExit;
    this.viewStatus = viewStatus;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x2, notifies BR.mvm and requests a
   * rebind, so the profile views update from the new model.
   */
  public abstract void setMvm(@Nullable MineViewModel mvm);

  @Nullable
  public MineViewModel getMvm() {
    return mMvm;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With a non-null root and attachToRoot false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attaches nothing, so the caller must place the root.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    // The view must be the root of fragment_mine for the cast below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
