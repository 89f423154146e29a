/*
 * Turns a StoreBean.Result into the picture of one store row. setResult stores the value, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings later
 * takes and clears the bits under the object lock and, if either bit was set, hands result.image
 * to the shared loadImage adapter. mDirtyFlags is the one piece of state shared between setters on
 * any thread and the rebind pass.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Loads result.image into the store picture.
 */
public class ItemHospitalBindingImpl extends ItemHospitalBinding  {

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
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHospitalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a two-slot array: index 0 is the CardView root and
        // index 1 is the logo image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHospitalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tag that marked this view for mapBindings is cleared once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.hospitalLogo.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the image is loaded even before setResult is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x2, which still passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setResult or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.quarovik.aiya.bean.StoreBean.Result) variable);
        }
        else {
            // Any id other than BR.result leaves the binding untouched and reports false to the
            // caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.quarovik.aiya.bean.StoreBean.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            // Takes the same lock as executeBindings, so a result set during a rebind is either
            // read by that pass or leaves its bit for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count given to super is 0, so
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarovik.aiya.bean.StoreBean.Result result = mResult;
        java.lang.String resultImage = null;

        // Mask 0x3 covers both bits: either a new result (0x1) or a full invalidate (0x2) reloads
        // the image; with result null, loadImage receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (result != null) {
                    // read result.image
                    resultImage = result.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.quarovik.basemodel.banner.BindingAdapters.loadImage(this.hospitalLogo, resultImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
