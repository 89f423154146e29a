/*
 * Gives typed access to the dialog_login_loading layout, whose binding holds just the
 * RelativeLayout root and no child views.
 */
package com.quarovik.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.quarovik.basemodel.R;

public final class DialogLoginLoadingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private DialogLoginLoadingBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogLoginLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoginLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_login_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoginLoadingBinding bind(View rootView) {
        // With no children to find, the only check is that rootView is non-null; a null root
        // throws a NullPointerException whose message is rootView.
        if (rootView != null) {
            // Any root that is not a RelativeLayout fails this cast.
            return new DialogLoginLoadingBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
