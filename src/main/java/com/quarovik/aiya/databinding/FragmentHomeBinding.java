/*
 * Declares the home screen binding: seven view references, including a BannerView and two
 * RecyclerViews, plus a bindable HomeViewModel. The static inflate and bind methods inflate or
 * attach the fragment_home layout and return this type. setHvm is abstract, so the implementing
 * class decides what setting the model does.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovik.aiya.R;
import com.quarovik.aiya.home.HomeViewModel;
import com.quarovik.basemodel.banner.BannerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final BannerView viewPager2;

  /**
   * Plain View reference, exposed only so callers can size or style it; nothing here binds data to
   * it.
   */
  @NonNull
  public final View viewStatus;

  @NonNull
  public final RecyclerView yiyuanRecyclerView;

  /**
   * Read by getHvm and written by the implementing setHvm.
   */
  @Bindable
  protected HomeViewModel mHvm;

  /**
   * The implementing class supplies the local field count and must pass the views in this order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView2,
      BannerView viewPager2, View viewStatus, RecyclerView yiyuanRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.viewPager2 = viewPager2;
    this.viewStatus = viewStatus;
    this.yiyuanRecyclerView = yiyuanRecyclerView;
  }

  public abstract void setHvm(@Nullable HomeViewModel hvm);

  @Nullable
  public HomeViewModel getHvm() {
    return mHvm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home with the given component; the overloads without a component pass the
    // default one here.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_home; a view from another layout fails the cast.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
