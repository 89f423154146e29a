/*
 * Shows one ordered good from a CaculateAppBean.Result.Good across an image and four text views.
 * setData stores the good, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the object lock, reads the five fields once, and
 * builds the price and count strings. It then writes all five views in one batch.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Fills an ordered item from data: picture, title, option, price and count.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the LinearLayout root, 1 the image, and 2 to 5 the title, option,
        // price and count texts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the views are filled even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask still treats as a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setData or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.quarovik.aiya.bean.CaculateAppBean.Result.Good) variable);
        }
        else {
            // Ids other than BR.data are not handled here and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quarovik.aiya.bean.CaculateAppBean.Result.Good Data) {
        this.mData = Data;
        synchronized(this) {
            // Uses the same lock as executeBindings, so a good set during a rebind is picked up by
            // that pass or the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarovik.aiya.bean.CaculateAppBean.Result.Good data = mData;
        java.lang.String dataThumb = null;
        java.lang.String dataTitle = null;
        java.lang.String dataOptiontitle = null;
        java.lang.String dataMarketprice = null;
        java.lang.String dataTotal = null;
        java.lang.String stringDataMarketprice = null;
        java.lang.String stringDataTotal = null;

        // Either bit (0x1 for new data, 0x2 for an invalidate) recomputes every value; when data
        // is null, all five field locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.thumb
                    dataThumb = data.getThumb();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.optiontitle
                    dataOptiontitle = data.getOptiontitle();
                    // read data.marketprice
                    dataMarketprice = data.getMarketprice();
                    // read data.total
                    dataTotal = data.getTotal();
                }

                // read ("￥") + (data.marketprice)
                stringDataMarketprice = ("￥") + (dataMarketprice);
                // read ("x") + (data.total)
                stringDataTotal = ("x") + (dataTotal);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.quarovik.basemodel.banner.BindingAdapters.loadImage(this.mboundView1, dataThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataOptiontitle);
            // The price view receives the prefixed string, not the raw marketprice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringDataMarketprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringDataTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
