/*
 * Binds a GuanYuViewModel to the activity_guan_yu views: textView10 shows the current value of the
 * model's version_cod LiveData. Clicks on textView11, textView12 and textView14 call
 * onDealClick(0), onDealClick(1) and appUpdata on the model. Work is tracked in mDirtyFlags, where
 * 0x1 means version_cod emitted, 0x2 means the model was replaced and 0x4 means rebind everything.
 * setGyvm and the LiveData observer set bits and request a rebind; executeBindings then takes and
 * clears the bits under the object lock and updates only what they cover. Clicks travel from the
 * OnClickListener wrappers through _internalCallbackOnClick by source id.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarovik.aiya.R;

public class ActivityGuanYuBindingImpl extends ActivityGuanYuBinding implements com.quarovik.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 5 to 14. Slot 0 is the root, and slots 1 to 4 hold textView10,
        // textView11, textView12 and textView14, which are bound without an id entry; that gives
        // 15 slots.
        sViewsWithIds.put(R.id.view_status, 5);
        sViewsWithIds.put(R.id.relativeLayout, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(R.id.imageView10, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.view4, 12);
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(R.id.view5, 14);
    }
    /**
     * Created once in the constructor and attached only on a full rebind; each wraps this binding
     * with a source id that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityGuanYuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityGuanYuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the version_cod LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[5]
            );
        this.main.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        setRootTag(root);
        mCallback3 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.gyvm == variableId) {
            setGyvm((com.quarovik.aiya.guanyu.GuanYuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGyvm(@Nullable com.quarovik.aiya.guanyu.GuanYuViewModel Gyvm) {
        this.mGyvm = Gyvm;
        synchronized(this) {
            // Sets the model-changed bit so the next pass re-reads version_cod from the new model
            // and moves the observer to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gyvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGyvmVersionCod((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGyvmVersionCod(androidx.lifecycle.MutableLiveData<java.lang.String> GyvmVersionCod, int fieldId) {
        // Only field id 0 counts as a value change; any other id leaves the flags alone and
        // returns false, so no rebind follows.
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
            // Taking and zeroing the flags together under the lock means a change that lands
            // during this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gyvmVersionCodGetValue = null;
        com.quarovik.aiya.guanyu.GuanYuViewModel gyvm = mGyvm;
        androidx.lifecycle.MutableLiveData<java.lang.String> gyvmVersionCod = null;

        // 0x7 covers all three bits, since each can change the text: a LiveData emission alone
        // (0x1) re-reads the value, and a new model (0x2) also switches which LiveData is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (gyvm != null) {
                    // read gyvm.version_cod
                    gyvmVersionCod = gyvm.getVersion_cod();
                }
                // Registers slot 0 on the current LiveData, dropping the previous one; when gyvm
                // is null this passes null, so nothing is observed until a model is set.
                updateLiveDataRegistration(0, gyvmVersionCod);


                if (gyvmVersionCod != null) {
                    // read gyvm.version_cod.getValue()
                    gyvmVersionCodGetValue = gyvmVersionCod.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, gyvmVersionCodGetValue);
        }
        // Only a full rebind (0x4) attaches the listeners; replacing the model needs no re-attach
        // because each click reads mGyvm at that moment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView11.setOnClickListener(mCallback1);
            this.textView12.setOnClickListener(mCallback2);
            this.textView14.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 3 are fixed in the constructor; any other id does nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /**
     * mGyvm is copied once so the null check and the call use the same reference; with no model
     * set, the click on textView14 is dropped.
     */
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quarovik.aiya.guanyu.GuanYuViewModel gyvm = mGyvm;
        // gyvm != null
        boolean gyvmJavaLangObjectNull = false;



        gyvmJavaLangObjectNull = (gyvm) != (null);
        if (gyvmJavaLangObjectNull) {




            gyvm.appUpdata();
        }
    }
    /**
     * Source id 1, from textView11; passes 0 to onDealClick.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quarovik.aiya.guanyu.GuanYuViewModel gyvm = mGyvm;
        // gyvm != null
        boolean gyvmJavaLangObjectNull = false;



        gyvmJavaLangObjectNull = (gyvm) != (null);
        if (gyvmJavaLangObjectNull) {




            gyvm.onDealClick(0);
        }
    }
    /**
     * Source id 2, from textView12; passes 1 to onDealClick.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quarovik.aiya.guanyu.GuanYuViewModel gyvm = mGyvm;
        // gyvm != null
        boolean gyvmJavaLangObjectNull = false;



        gyvmJavaLangObjectNull = (gyvm) != (null);
        if (gyvmJavaLangObjectNull) {




            gyvm.onDealClick(1);
        }
    }
    /**
     * All bits are set until the constructor runs invalidateAll, which narrows the value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gyvm.version_cod
        flag 1 (0x2L): gyvm
        flag 2 (0x4L): null
    flag mapping end*/
}
