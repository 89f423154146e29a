/*
 * Gives typed access to the dialog_loading layout, a LinearLayout root with one required TextView
 * named text; inflate loads the layout and bind checks for that child.
 */
package com.quarovik.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarovik.basemodel.R;

public final class DialogLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView text;

    private DialogLoadingBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; it is not attached until addView.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoadingBinding bind(View rootView) {
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            // The root must be a LinearLayout, or the cast throws.
            return new DialogLoadingBinding((LinearLayout) rootView, text);
        }
        // Reached only when text is missing, so the message always names R.id.text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
