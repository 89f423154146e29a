/*
 * Implements the store-details binding over one ConstraintLayout root with no bound expressions.
 * The constructor maps a single slot, clears the root tag and calls invalidateAll. invalidateAll
 * sets bit 0x2 and requests a rebind, and executeBindings only resets the flags to zero.
 * setVariable matches only the sdvm id, and setSdvm keeps the model without triggering a pass.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for activity_store_details. It has only the root; no view reads sdvm.
 */
public class ActivityStoreDetailsBindingImpl extends ActivityStoreDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStoreDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root. The null tables mean no included layouts and no views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityStoreDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The cast fails with ClassCastException if the root is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, and this call narrows the flags to 0x2
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The flags hold a non-zero value from construction until the first
                // executeBindings clears them.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only sdvm is accepted. Other ids leave this binding unchanged and return false.
        if (BR.sdvm == variableId) {
            // The cast throws ClassCastException for any object that is not a
            // StoreDetailsViewModel. Null passes through.
            setSdvm((com.quarovik.aiya.stores.StoreDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSdvm(@Nullable com.quarovik.aiya.stores.StoreDetailsViewModel Sdvm) {
        // Only stores the model; no expression reads it.
        this.mSdvm = Sdvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to the base class is 0, so no observed field can call here with a
        // real change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass consists only of marking the flags clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit 0x1 is never set anywhere in this class, so the flags only ever take the all-ones start
     * value, 0x2 or 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sdvm
        flag 1 (0x2L): null
    flag mapping end*/
}
