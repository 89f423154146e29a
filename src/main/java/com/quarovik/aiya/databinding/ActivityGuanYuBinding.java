/*
 * Abstract binding for the activity_guan_yu layout: it exposes fifteen of the layout's views as
 * final fields and holds a nullable GuanYuViewModel through getGyvm and the abstract setGyvm. The
 * inflate overloads inflate R.layout.activity_guan_yu through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an existing view through ViewDataBinding.bind. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). A subclass such as
 * ActivityGuanYuBindingImpl locates the views and passes them to the protected constructor, then
 * reads mGyvm when it binds text and handles clicks.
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
import com.quarovik.aiya.guanyu.GuanYuViewModel;

public abstract class ActivityGuanYuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewStatus;

  /**
   * Backing value for the gyvm variable; ActivityGuanYuBindingImpl's setGyvm writes it, and its
   * binding pass and click handlers read it, passing null text or skipping the call when it is
   * null.
   */
  @Bindable
  protected GuanYuViewModel mGyvm;

  /**
   * Arguments must follow this parameter order exactly: many share the TextView or View type, so
   * views passed in another order would compile but land in the wrong fields.
   */
  protected ActivityGuanYuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView10, ConstraintLayout linearLayout2, LinearLayout main,
      RelativeLayout relativeLayout, TextView textView, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, View view3, View view4,
      View view5, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewStatus = viewStatus;
  }

  public abstract void setGyvm(@Nullable GuanYuViewModel gyvm);

  @Nullable
  public GuanYuViewModel getGyvm() {
    return mGyvm;
  }

  @NonNull
  public static ActivityGuanYuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuanYuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuanYuBinding>inflateInternal(inflater, R.layout.activity_guan_yu, null, false, component);
  }

  @NonNull
  public static ActivityGuanYuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Inflates using root's layout params; with attachToRoot true the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuanYuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuanYuBinding>inflateInternal(inflater, R.layout.activity_guan_yu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuanYuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuanYuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_guan_yu inflation; the returned ViewDataBinding is
    // cast to this type.
    return (ActivityGuanYuBinding)bind(component, view, R.layout.activity_guan_yu);
  }
}
