/*
 * Gives typed access to the dialog_city_picker layout: cancel and confirm buttons plus province,
 * city and district ListViews under a LinearLayout root. Callers either inflate, which loads the
 * layout and binds it, or call bind on a root that is already inflated. bind requires all five
 * children and throws otherwise, so a binding never holds a null field.
 */
package com.quarovik.basemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarovik.basemodel.R;

public final class DialogCityPickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnCancel;
    public final Button btnConfirm;
    public final ListView cityList;
    public final ListView districtList;
    public final ListView provinceList;

    private DialogCityPickerBinding(LinearLayout rootView, Button btnCancel, Button btnConfirm, ListView cityList,
            ListView districtList, ListView provinceList) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cityList = cityList;
        this.districtList = districtList;
        this.provinceList = provinceList;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogCityPickerBinding inflate(LayoutInflater inflater) {
        // Passing a null parent is only valid because attachToParent is false here.
        return inflate(inflater, null, false);
    }

    public static DialogCityPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in the inflater call; when attaching is asked for, addView
        // does it, so the returned root stays the layout's own view.
        View root = inflater.inflate(R.layout.dialog_city_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCityPickerBinding bind(View rootView) {
        // id tracks the current lookup so the thrown message names the first missing view. The
        // order is btnCancel, btnConfirm, cityList, districtList, provinceList.
        int id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.id.cityList;
                ListView cityList = ViewBindings.findChildViewById(rootView, id);
                if (cityList != null) {
                    id = R.id.districtList;
                    ListView districtList = ViewBindings.findChildViewById(rootView, id);
                    if (districtList != null) {
                        id = R.id.provinceList;
                        ListView provinceList = ViewBindings.findChildViewById(rootView, id);
                        if (provinceList != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new DialogCityPickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, cityList, districtList, provinceList);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with id holding that lookup's id; for example,
        // R.id.cityList if both buttons were found but the city list was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
