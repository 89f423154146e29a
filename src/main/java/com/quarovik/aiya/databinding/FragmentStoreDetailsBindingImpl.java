/*
 * Shows the store-details image from the view model's imageUrl LiveData. setFsdvm and
 * invalidateAll mark the binding dirty and request a rebind. executeBindings then reads and clears
 * the bits under the lock, re-registers the current imageUrl LiveData in local-field slot 0 and
 * passes its value to the base library's loadImage adapter. A later change to that LiveData comes
 * in through onFieldChange, which sets bit 0 so the next pass loads the new URL.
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
 * Loads fsdvm.imageUrl into the image view in slot 1.
 */
public class FragmentStoreDetailsBindingImpl extends FragmentStoreDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the tagged view with the expression. The ids take slots 2 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 2);
        sViewsWithIds.put(R.id.imageView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentStoreDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the bound image view at 1, view_status at 2 and imageView at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStoreDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the imageUrl LiveData, watched in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) marks a full rebind.
                mDirtyFlags = 0x4L;
        }
        // This replaces any pending bits rather than adding to them; 0x4 alone still passes the
        // 0x7 check in executeBindings.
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
        // A variable id that this layout lacks returns false and leaves the model untouched.
        if (BR.fsdvm == variableId) {
            setFsdvm((com.quarovik.aiya.stores.ui.notifications.StoreDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFsdvm(@Nullable com.quarovik.aiya.stores.ui.notifications.StoreDetailsViewModel Fsdvm) {
        this.mFsdvm = Fsdvm;
        synchronized(this) {
            // Bit 1 makes the next pass re-read imageUrl from the new model and re-register its
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fsdvm);
        // notifyPropertyChanged reports the new variable to listeners on this binding, and
        // requestRebind schedules the pass that re-reads imageUrl.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is ever registered, so only the imageUrl LiveData reaches this switch.
            case 0 :
                return onChangeFsdvmImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFsdvmImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> FsdvmImageUrl, int fieldId) {
        // A true return makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed in one locked step, so a URL change during the pass
            // marks the binding dirty again instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarovik.aiya.stores.ui.notifications.StoreDetailsViewModel fsdvm = mFsdvm;
        androidx.lifecycle.MutableLiveData<java.lang.String> fsdvmImageUrl = null;
        java.lang.String fsdvmImageUrlGetValue = null;

        // Example: a new imageUrl value sets only 0x1, and 0x1 & 0x7 = 1, so the chain is re-read
        // and the image reloads; a new model (0x2) does the same.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fsdvm != null) {
                    // read fsdvm.imageUrl
                    fsdvmImageUrl = fsdvm.getImageUrl();
                }
                // Also runs with null, so a previously observed LiveData stops being watched.
                updateLiveDataRegistration(0, fsdvmImageUrl);


                if (fsdvmImageUrl != null) {
                    // read fsdvm.imageUrl.getValue()
                    fsdvmImageUrlGetValue = fsdvmImageUrl.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // loadImage gets null when the model, its LiveData or the LiveData's value is null.
            com.quarovik.basemodel.banner.BindingAdapters.loadImage(this.mboundView1, fsdvmImageUrlGetValue);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4, so hasPendingBindings is
     * true before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fsdvm.imageUrl
        flag 1 (0x2L): fsdvm
        flag 2 (0x4L): null
    flag mapping end*/
}
