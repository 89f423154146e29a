/*
 * Base type for the activity_login binding: it exposes the six views that have ids as public final
 * fields and holds the lvm variable. The concrete subclass supplies setLvm and all of the binding
 * logic. The static inflate and bind overloads pass the default component through DataBindingUtil
 * and ViewDataBinding, so callers receive whatever concrete binding the runtime builds for
 * R.layout.activity_login.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.login.LoginViewModel;

/**
 * Binding for activity_login. lvm fills the phone and code inputs and the agreement box both ways,
 * and the two buttons call its getVerificationCode and login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Written by setLvm in the subclass; getLvm returns it as it stands, which is null until
   * something is set.
   */
  @Bindable
  protected LoginViewModel mLvm;

  /**
   * The view arguments are accepted in this fixed order, and the subclass fills them from the
   * slots of its bindings array.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetCode, TextView btnLogin, CheckBox cbAgreement, EditText etCode,
      EditText etPhone, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvAgreement = tvAgreement;
  }

  public abstract void setLvm(@Nullable LoginViewModel lvm);

  @Nullable
  public LoginViewModel getLvm() {
    return mLvm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent view, so it inflates with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_login, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be layout/activity_login_0, or the mapper throws
    // IllegalArgumentException.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
