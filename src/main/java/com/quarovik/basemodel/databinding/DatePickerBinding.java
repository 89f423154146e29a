/*
 * Gives typed access to the date_picker layout: a LinearLayout root holding day, month and year
 * NumberPickers. The inflate overloads load the layout and pass the root to bind. bind finds each
 * child by id and either returns a binding holding all three or throws.
 */
package com.quarovik.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarovik.basemodel.R;

public final class DatePickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NumberPicker dayPicker;
    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;

    private DatePickerBinding(LinearLayout rootView, NumberPicker dayPicker, NumberPicker monthPicker,
            NumberPicker yearPicker) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DatePickerBinding inflate(LayoutInflater inflater) {
        // This form never attaches, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    public static DatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView means the inflated view, not the parent,
        // reaches bind; a true attachToParent with a null parent fails on addView.
        View root = inflater.inflate(R.layout.date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DatePickerBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the first missing child.
        // Lookups run day, then month, then year.
        int id = R.id.dayPicker;
        NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
        if (dayPicker != null) {
            id = R.id.monthPicker;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker != null) {
                id = R.id.yearPicker;
                NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
                if (yearPicker != null) {
                    // The cast requires the root to be a LinearLayout; any other root type throws
                    // ClassCastException here.
                    return new DatePickerBinding((LinearLayout) rootView, dayPicker, monthPicker, yearPicker);
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
