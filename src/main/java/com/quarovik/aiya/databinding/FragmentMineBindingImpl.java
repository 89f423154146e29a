/*
 * Fills the profile screen from MineViewModel. executeBindings reads mvm.data, a MutableLiveData
 * of UserInfoBean.Result, loads its avatar into the image in slot 1 and writes the nickname and
 * mobile into slots 2 and 3. Three dirty bits start a pass: 0x1 when the LiveData emits, through
 * onFieldChange; 0x2 when setMvm swaps the model; and 0x4 for a full rebind from invalidateAll.
 * Any set bit re-reads and re-registers the LiveData, but only 0x4 attaches the four click
 * listeners on slots 4 to 7. A click goes through _internalCallbackOnClick, which calls
 * orderInformation when a model is set.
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
 * Binds mvm.data to the avatar, nickname and mobile views, and the four order entries to
 * mvm.orderInformation(status) with the statuses 0 to 3.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.quarovik.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array. The constructor's casts read these same
     * indexes, so changing a slot here means changing the matching cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are the tagged views with expressions. The ids take slots 8 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 8);
        sViewsWithIds.put(R.id.iv_ste, 9);
        sViewsWithIds.put(R.id.recyclerView_one, 10);
        sViewsWithIds.put(R.id.recyclerView_two, 11);
        sViewsWithIds.put(R.id.recyclerView_three, 12);
        sViewsWithIds.put(R.id.recyclerView_four, 13);
        sViewsWithIds.put(R.id.recyclerView_five, 14);
        sViewsWithIds.put(R.id.recyclerView_six, 15);
        sViewsWithIds.put(R.id.iv_address, 16);
        sViewsWithIds.put(R.id.iv_we, 17);
        sViewsWithIds.put(R.id.iv_logout, 18);
        sViewsWithIds.put(R.id.tv_exit, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The avatar target. Each pass hands it the avatar string through BindingAdapters.loadImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Nickname text from mvm.data's value. It is set to null when any link in the chain is null.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Mobile text, filled the same way as the nickname.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slots 4 to 7 take only click listeners, mCallback1 to mCallback4 in that order. Their text
     * is never set here.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback holds this binding and a fixed source id. Each is built once in the
     * constructor and reused on every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0, the views with expressions at 1 to 7, and the id-only views
        // at 8 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The order of steps matters: the views are cast and stored first, then the callbacks are
     * built, and only then does invalidateAll schedule the first pass, which attaches them.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, mvm.data, registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[8]
            );
        // Each cast throws ClassCastException if the layout puts a view of another type in that
        // slot.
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        // Source ids 1 to 4 are the order entries for the statuses 0 to 3.
        mCallback1 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 4);
        // Runs last, so the first pass sees every callback as non-null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; every mask tested in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        // This only requests a pass. The reads and view writes happen later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones start value before the
        // constructor's invalidateAll.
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
        // 13 is the binding id of mvm.
        if (BR.mvm == variableId) {
            // The cast throws ClassCastException for an object that is not a MineViewModel. Null
            // is accepted and clears the model.
            setMvm((com.quarovik.aiya.home.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMvm(@Nullable com.quarovik.aiya.home.MineViewModel Mvm) {
        // The model is stored before the bit is set, so the requested pass reads the new one.
        this.mMvm = Mvm;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7 but not 0x4. The texts and image refresh, and the
            // listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's properties know that mvm changed.
        notifyPropertyChanged(BR.mvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 given to super. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMvmData((androidx.lifecycle.MutableLiveData<com.quarovik.aiya.bean.UserInfoBean.Result>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMvmData(androidx.lifecycle.MutableLiveData<com.quarovik.aiya.bean.UserInfoBean.Result> MvmData, int fieldId) {
        // fieldId 0 signals that the observed LiveData changed. Setting 0x1 and returning true
        // makes the base class schedule a pass.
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
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model even if setMvm runs again meanwhile.
        com.quarovik.aiya.home.MineViewModel mvm = mMvm;
        androidx.lifecycle.MutableLiveData<com.quarovik.aiya.bean.UserInfoBean.Result> mvmData = null;
        com.quarovik.aiya.bean.UserInfoBean.Result mvmDataGetValue = null;
        java.lang.String mvmDataAvatar = null;
        java.lang.String mvmDataNickname = null;
        // All locals start as null. A null model, LiveData or value leaves the three strings null,
        // and the views receive null.
        java.lang.String mvmDataMobile = null;

        // Mask 0x7 covers all three bits. For example, a LiveData emit sets 0x1, and 0x1 & 0x7 is
        // 1, so the whole chain is re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mvm != null) {
                    // read mvm.data
                    mvmData = mvm.getData();
                }
                // Called even with null, so a replaced view model stops driving these views.
                updateLiveDataRegistration(0, mvmData);


                // getValue returns the LiveData's current value, which is null before anything has
                // been posted or set.
                if (mvmData != null) {
                    // read mvm.data.getValue()
                    mvmDataGetValue = mvmData.getValue();
                }


                // The three getters run only when a value is present. Otherwise the views are
                // cleared with null.
                if (mvmDataGetValue != null) {
                    // read mvm.data.getValue().avatar
                    mvmDataAvatar = mvmDataGetValue.getAvatar();
                    // read mvm.data.getValue().nickname
                    mvmDataNickname = mvmDataGetValue.getNickname();
                    // read mvm.data.getValue().mobile
                    mvmDataMobile = mvmDataGetValue.getMobile();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar string, possibly null, goes to the shared loadImage adapter for slot 1.
            com.quarovik.basemodel.banner.BindingAdapters.loadImage(this.mboundView1, mvmDataAvatar);
            // The nickname and mobile are written through the standard TextView adapter on every
            // pass that matches 0x7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mvmDataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mvmDataMobile);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 to mCallback4 go to slots 4 to 7 in order, so slot 4 passes status 0 and
            // slot 7 passes status 3.
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mvm is read once into a local. If there is no view model, the click does nothing.
        com.quarovik.aiya.home.MineViewModel mvm = mMvm;
        // For example, a tap on slot 6 fires mCallback3 with sourceId 3, so orderInformation(2) is
        // called.
        boolean mvmJavaLangObjectNull = (mvm) != (null);
        if (mvmJavaLangObjectNull) {
            // read mvm.orderInformation(sourceId - 1): 0 待付款, 1 待发货, 2 待收货, 3 已完成
            mvm.orderInformation(sourceId - 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mvm.data
        flag 1 (0x2L): mvm
        flag 2 (0x4L): null
    flag mapping end*/
}
