/*
 * Implements the logout binding. The constructor maps the inflated tree into a four-slot array,
 * hands slots 1 to 3 to the parent's view fields, tags the root and calls invalidateAll. Dirty
 * state lives in mDirtyFlags and is touched under the object's lock: invalidateAll sets it to 0x2
 * and requests a rebind, hasPendingBindings reports any set bit, and executeBindings only clears
 * it, because no expression is evaluated. setVariable routes BR.lvm to setLvm and returns false
 * for any other id.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;

/**
 * Concrete binding for activity_logout. It holds view references, but no view reads lvm.
 */
public class ActivityLogoutBindingImpl extends ActivityLogoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.tv_logout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must match the highest slot in sViewsWithIds plus one (3 + 1), or
        // mapBindings has no room for tv_logout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed, so onFieldChange has nothing
        // to report and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and schedules the first pass, after which
        // hasPendingBindings turns false.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lvm == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under
            // BR.lvm.
            setLvm((com.quarovik.aiya.login.LogoutViewModel) variable);
        }
        else {
            // Returning false lets the caller tell that this layout has no variable with the given
            // id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLvm(@Nullable com.quarovik.aiya.login.LogoutViewModel Lvm) {
        // Only stores the model; no expression reads it.
        this.mLvm = Lvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lvm
        flag 1 (0x2L): null
    flag mapping end*/
}
