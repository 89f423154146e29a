/*
 * Declares the data-binding class for fragment_example: five child views as final fields, plus an
 * ExampleViewModel variable held in mVm. The class is abstract, leaving setVm to a concrete
 * subclass. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_example, and both bind overloads end in ViewDataBinding's static bind. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.quarovik.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovik.basemodel.R;
import com.quarovik.basemodel.network.example.ExampleViewModel;

/**
 * * 示例Fragment的数据绑定类 *
 */
public abstract class FragmentExampleBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLoadArticle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvArticleContent;

    @NonNull
    public final TextView tvArticleTitle;

    @NonNull
    public final TextView tvNetworkStatus;

    @Bindable
    protected ExampleViewModel mVm;

    protected FragmentExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button btnLoadArticle, ProgressBar progressBar, TextView tvArticleContent,
                                     TextView tvArticleTitle, TextView tvNetworkStatus) {
        // The component, root and local field count go straight to ViewDataBinding; the view
        // fields are final, so they are fixed here for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoadArticle = btnLoadArticle;
        this.progressBar = progressBar;
        this.tvArticleContent = tvArticleContent;
        this.tvArticleTitle = tvArticleTitle;
        this.tvNetworkStatus = tvNetworkStatus;
    }

    public abstract void setVm(@Nullable ExampleViewModel vm);

    @Nullable
    public ExampleViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through as given, unlike the view-binding classes in this
        // package, which inflate unattached and call addView themselves.
        return ViewDataBinding.<FragmentExampleBinding>inflateInternal(inflater, R.layout.fragment_example, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExampleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // The root is null and attach is false, so the layout is inflated without a parent.
        return ViewDataBinding.<FragmentExampleBinding>inflateInternal(inflater, R.layout.fragment_example, null, false, component);
    }

    @NonNull
    public static FragmentExampleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExampleBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the static ViewDataBinding.bind is cast to this type.
        return (FragmentExampleBinding)bind(component, view, R.layout.fragment_example);
    }
}
