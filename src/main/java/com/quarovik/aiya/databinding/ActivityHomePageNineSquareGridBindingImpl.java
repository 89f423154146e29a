/*
 * Binds a ShoppingCentreViewModel to the nine-square-grid page: an unnamed TextView shows the
 * value of the model's title LiveData, and an unnamed ImageView gets the imageUrl value through
 * BindingAdapters.loadImage. mDirtyFlags holds 0x1 for imageUrl emitted, 0x2 for title emitted,
 * 0x4 for a new model and 0x8 for a full rebind. setHpvm and the two LiveData observers set bits
 * and request a rebind. executeBindings then takes the bits under the lock and redoes only the
 * text, the image or both.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;

public class ActivityHomePageNineSquareGridBindingImpl extends ActivityHomePageNineSquareGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from ids; slot 0 is the root, and slots 1 and 2 are the bound views
        // without ids, six slots in all.
        sViewsWithIds.put(R.id.view_status, 3);
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
    }
    /**
     * Private because the layout gives these views no id; they are reached only through
     * bindings[1] and bindings[2].
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public ActivityHomePageNineSquareGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomePageNineSquareGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for imageUrl and 1 for title, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.main.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.hpvm == variableId) {
            setHpvm((com.quarovik.aiya.shops.ShoppingCentreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHpvm(@Nullable com.quarovik.aiya.shops.ShoppingCentreViewModel Hpvm) {
        this.mHpvm = Hpvm;
        synchronized(this) {
            // Marks the model changed; that bit is in both the image mask 0xd and the title mask
            // 0xe, so both are re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hpvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHpvmImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHpvmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHpvmImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> HpvmImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHpvmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> HpvmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarovik.aiya.shops.ShoppingCentreViewModel hpvm = mHpvm;
        java.lang.String hpvmTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> hpvmTitle = null;
        java.lang.String hpvmImageUrlValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> hpvmImageUrl = null;

        // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. A title emission sets 0x2, and since 0x2 &
        // 0xd is 0 while 0x2 & 0xe is 2, only the title is re-read and set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (hpvm != null) {
                        // read hpvm.imageUrl
                        hpvmImageUrl = hpvm.getImageUrl();
                    }
                    // Moves slot 0 onto the current imageUrl LiveData, or to null when no model is
                    // set.
                    updateLiveDataRegistration(0, hpvmImageUrl);


                    if (hpvmImageUrl != null) {
                        // read hpvm.imageUrl.getValue()
                        hpvmImageUrlValue = hpvmImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (hpvm != null) {
                        // read hpvm.title
                        hpvmTitle = hpvm.getTitle();
                    }
                    // Same as slot 0 but for title on slot 1; the two registrations are
                    // independent, so an image update never re-registers title.
                    updateLiveDataRegistration(1, hpvmTitle);


                    if (hpvmTitle != null) {
                        // read hpvm.title.getValue()
                        hpvmTitleGetValue = hpvmTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or a null LiveData value passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hpvmTitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Called with null when the model, its imageUrl LiveData or its value is null; what
            // the image then shows is up to loadImage.
            com.quarovik.basemodel.banner.BindingAdapters.loadImage(this.mboundView2, hpvmImageUrlValue);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hpvm.imageUrl
        flag 1 (0x2L): hpvm.title
        flag 2 (0x4L): hpvm
        flag 3 (0x8L): null
    flag mapping end*/
}
