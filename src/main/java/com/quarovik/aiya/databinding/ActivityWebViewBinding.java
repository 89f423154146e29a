/*
 * Declares the abstract binding for activity_web_view. It keeps four views found by id, the back
 * image, the header row, the status bar spacer and the WebView, as public final fields, plus the
 * WebViewViewModel variable. The inflate overloads add the default component when none is given
 * and end in inflateInternal with R.layout.activity_web_view. The bind overloads cast a root that
 * is already inflated. The subclass implements setWvvm, and its executeBindings writes the title
 * into a header TextView that is not exposed here.
 */
package com.quarovik.aiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;
import com.quarovik.aiya.web.WebViewViewModel;

/**
 * Binding for activity_web_view. wvvm.title fills the header text.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  /**
   * Found by id, so its reference stays fixed for the life of the binding. No expression writes to
   * it.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View viewStatus;

  /**
   * Exposed for callers to load content. The binding only reads the title from the model.
   */
  @NonNull
  public final WebView webView;

  /**
   * Set through setWvvm. getWvvm returns null until then.
   */
  @Bindable
  protected WebViewViewModel mWvvm;

  /**
   * The subclass passes the views in this parameter order: image, row, status view, WebView.
   * Swapping two views of the same type would not fail to compile.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout ll, View viewStatus, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ll = ll;
    this.viewStatus = viewStatus;
    this.webView = webView;
  }

  /**
   * The implementation sets dirty bit 0x2, notifies BR.wvvm and requests a rebind, so a new model
   * re-registers its title LiveData.
   */
  public abstract void setWvvm(@Nullable WebViewViewModel wvvm);

  @Nullable
  public WebViewViewModel getWvvm() {
    return mWvvm;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root to the window
    // itself.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
    // The default component is used. The view must be the root of activity_web_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_web_view, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
