/*
 * Gives typed access to the dialog_date_picker layout: cancel and confirm buttons, the module's
 * own DatePicker view, and two TextViews for the preview and the title, all under a LinearLayout
 * root. inflate loads the layout and defers to bind. bind fetches the five children in order and
 * builds a binding only when every one is present.
 */
package com.quarovik.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarovik.basemodel.R;
import com.quarovik.basemodel.view.DatePicker;

public final class DialogDatePickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnCancel;
    public final Button btnConfirm;
    /**
     * Typed as the module's DatePicker class, so the child with id datePicker must be that class
     * or a subclass, or bind throws ClassCastException.
     */
    public final DatePicker datePicker;
    public final TextView tvDatePreview;
    public final TextView tvTitle;

    private DialogDatePickerBinding(LinearLayout rootView, Button btnCancel, Button btnConfirm,
            DatePicker datePicker, TextView tvDatePreview, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.datePicker = datePicker;
        this.tvDatePreview = tvDatePreview;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogDatePickerBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static DialogDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, it supplies layout params during inflation even though
        // attachToRoot is false; attaching follows separately.
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDatePickerBinding bind(View rootView) {
        // id tracks the current lookup so the exception names the first missing child. The order is
        // btnCancel, btnConfirm, datePicker, tvDatePreview, tvTitle.
        int id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.id.datePicker;
                DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
                if (datePicker != null) {
                    id = R.id.tvDatePreview;
                    TextView tvDatePreview = ViewBindings.findChildViewById(rootView, id);
                    if (tvDatePreview != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // The cast throws ClassCastException if the root is not a
                            // LinearLayout.
                            return new DialogDatePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, datePicker, tvDatePreview, tvTitle);
                        }
                    }
                }
            }
        }
        // If, say, tvDatePreview is missing, id still holds R.id.tvDatePreview and the message
        // names it; tvTitle is then never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
