/*
 * Keeps activity_login's views and a LoginViewModel in step through the mDirtyFlags bitmask.
 * Calling setLvm, or a change in any of lvm's five LiveData, sets a bit and asks for a rebind.
 * executeBindings then takes and clears the flags, re-reads and re-observes only the affected
 * LiveData, and pushes the values into the views. Three InverseBindingListeners carry user edits
 * from the phone field, code field and checkbox back into the matching MutableLiveData.
 * _internalCallbackOnClick routes the two button clicks to lvm, reading mLvm at the moment of the
 * click.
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
 * Binds lvm.mobile, lvm.code and lvm.agreementChecked both ways, lvm.verifyCodeText and
 * lvm.verifyCodeEnabled to btnGetCode, and forwards clicks on btnGetCode and btnLogin to lvm.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.quarovik.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the views with expressions, found by tag. The id covers slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_agreement, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both click listeners are created once in the constructor. The numbers 1 and 2 given to them
     * come back as sourceId in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into 7 slots, numbered 0 to 6, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: mobile, code, agreementChecked, verifyCodeText and verifyCodeEnabled.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The tags are cleared once each view sits in its slot, so getTag on these views returns
        // null afterwards.
        this.btnGetCode.setTag(null);
        this.btnLogin.setTag(null);
        this.cbAgreement.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 2);
        // Construction ends with a full rebind pending, so the listeners are attached on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) marks a full rebind, the only pass that attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        // This schedules executeBindings rather than running the bindings immediately.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the all-ones starting value of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than BR.lvm returns false. A value that is not a LoginViewModel throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lvm == variableId) {
            setLvm((com.quarovik.aiya.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 5 makes every field block in executeBindings rerun. That re-reads and
     * re-registers all five LiveData from the new lvm, or clears them when lvm is null.
     */
    @Override
    public void setLvm(@Nullable com.quarovik.aiya.login.LoginViewModel Lvm) {
        this.mLvm = Lvm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.lvm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, from 0 to
     * 4. Returning true means the change needs a rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLvmMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLvmCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLvmAgreementChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLvmVerifyCodeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLvmVerifyCodeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit; any other fieldId is reported as no change. The four handlers
     * below follow the same rule, each with its own bit.
     */
    private boolean onChangeLvmMobile(androidx.lifecycle.MutableLiveData<java.lang.String> LvmMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLvmCode(androidx.lifecycle.MutableLiveData<java.lang.String> LvmCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLvmAgreementChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LvmAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLvmVerifyCodeText(androidx.lifecycle.LiveData<java.lang.String> LvmVerifyCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLvmVerifyCodeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LvmVerifyCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so changes arriving mid-pass set fresh bits
     * for the next pass. Example: after lvm.code changes, dirtyFlags is 0x2, only the blocks
     * masked with 0x62 run, and only etCode's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarovik.aiya.login.LoginViewModel lvm = mLvm;
        androidx.lifecycle.MutableLiveData<java.lang.String> lvmMobile = null;
        java.lang.String lvmMobileGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> lvmCode = null;
        java.lang.String lvmCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> lvmAgreementChecked = null;
        java.lang.Boolean lvmAgreementCheckedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLvmAgreementCheckedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> lvmVerifyCodeText = null;
        java.lang.String lvmVerifyCodeTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> lvmVerifyCodeEnabled = null;
        java.lang.Boolean lvmVerifyCodeEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLvmVerifyCodeEnabledGetValue = false;

        // 0x7f covers bits 0 to 6; when none of them is set, lvm is not read at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is one field's bit plus lvm (0x20) and a full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (lvm != null) {
                        // read lvm.mobile
                        lvmMobile = lvm.getMobile();
                    }
                    // Also runs with null, so a previously observed LiveData stops being watched.
                    updateLiveDataRegistration(0, lvmMobile);


                    if (lvmMobile != null) {
                        // read lvm.mobile.getValue()
                        lvmMobileGetValue = lvmMobile.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (lvm != null) {
                        // read lvm.code
                        lvmCode = lvm.getCode();
                    }
                    // Slot 1 here must match case 1 in onFieldChange, just as slots 0, 2, 3 and 4
                    // match their own cases.
                    updateLiveDataRegistration(1, lvmCode);


                    if (lvmCode != null) {
                        // read lvm.code.getValue()
                        lvmCodeGetValue = lvmCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (lvm != null) {
                        // read lvm.agreementChecked
                        lvmAgreementChecked = lvm.getAgreementChecked();
                    }
                    updateLiveDataRegistration(2, lvmAgreementChecked);


                    if (lvmAgreementChecked != null) {
                        // read lvm.agreementChecked.getValue()
                        lvmAgreementCheckedGetValue = lvmAgreementChecked.getValue();
                    }


                    // safeUnbox turns null into false.
                    androidxDatabindingViewDataBindingSafeUnboxLvmAgreementCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(lvmAgreementCheckedGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (lvm != null) {
                        // read lvm.verifyCodeText
                        lvmVerifyCodeText = lvm.getVerifyCodeText();
                    }
                    updateLiveDataRegistration(3, lvmVerifyCodeText);


                    if (lvmVerifyCodeText != null) {
                        // read lvm.verifyCodeText.getValue()
                        lvmVerifyCodeTextGetValue = lvmVerifyCodeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (lvm != null) {
                        // read lvm.verifyCodeEnabled
                        lvmVerifyCodeEnabled = lvm.getVerifyCodeEnabled();
                    }
                    updateLiveDataRegistration(4, lvmVerifyCodeEnabled);


                    if (lvmVerifyCodeEnabled != null) {
                        // read lvm.verifyCodeEnabled.getValue()
                        lvmVerifyCodeEnabledGetValue = lvmVerifyCodeEnabled.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxLvmVerifyCodeEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(lvmVerifyCodeEnabledGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // A null lvm, a null LiveData or a null value all leave the button disabled, because
            // safeUnbox gives false.
            this.btnGetCode.setEnabled(androidxDatabindingViewDataBindingSafeUnboxLvmVerifyCodeEnabledGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetCode, lvmVerifyCodeTextGetValue);
        }
        // Listeners are set only on a full rebind, so setLvm alone (0x20) does not reattach them.
        // They still act on the new model because each one reads mLvm when its event fires.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnGetCode.setOnClickListener(mCallback1);
            this.btnLogin.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAgreementandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Setting the checked state can fire cbAgreementandroidCheckedAttrChanged, which
            // writes the same value back into lvm.agreementChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, androidxDatabindingViewDataBindingSafeUnboxLvmAgreementCheckedGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Setting etCode's text can fire etCodeandroidTextAttrChanged, which writes the text
            // back into lvm.code; the etPhone update below works the same way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, lvmCodeGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, lvmMobileGetValue);
        }
    }
    // Writes the checked state of cbAgreement back into lvm.agreementChecked
    private androidx.databinding.InverseBindingListener cbAgreementandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The view state is read first; if lvm exists but its agreementChecked is null, the
            // change is dropped as well.
            boolean callbackArg_0 = cbAgreement.isChecked();
            // localize variables for thread safety
            com.quarovik.aiya.login.LoginViewModel lvm = mLvm;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> lvmAgreementChecked = null;

            // With no lvm, the new state stays only in the view.
            if ((lvm) != (null)) {
                lvmAgreementChecked = lvm.getAgreementChecked();
                if (lvmAgreementChecked != null) {
                    lvmAgreementChecked.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the text of etCode back into lvm.code
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the EditText content as a String, which is then stored into
            // lvm.code.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            com.quarovik.aiya.login.LoginViewModel lvm = mLvm;
            androidx.lifecycle.MutableLiveData<java.lang.String> lvmCode = null;

            if ((lvm) != (null)) {
                lvmCode = lvm.getCode();
                if (lvmCode != null) {
                    lvmCode.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the text of etPhone back into lvm.mobile
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Unlike the code field, this listener writes into lvm.mobile, the LiveData that the
            // 0x61 block reads back into etPhone.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            com.quarovik.aiya.login.LoginViewModel lvm = mLvm;
            androidx.lifecycle.MutableLiveData<java.lang.String> lvmMobile = null;

            if ((lvm) != (null)) {
                lvmMobile = lvm.getMobile();
                if (lvmMobile != null) {
                    lvmMobile.setValue(callbackArg_0);
                }
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids are ignored.
        switch(sourceId) {
            // sourceId 1 belongs to mCallback1, attached to btnGetCode.
            case 1: {
                // localize variables for thread safety
                com.quarovik.aiya.login.LoginViewModel lvm = mLvm;
                // A click before lvm is set does nothing.
                if ((lvm) != (null)) {
                    lvm.getVerificationCode();
                }
                break;
            }
            // sourceId 2 belongs to mCallback2, attached to btnLogin.
            case 2: {
                // localize variables for thread safety
                com.quarovik.aiya.login.LoginViewModel lvm = mLvm;
                if ((lvm) != (null)) {
                    lvm.login();
                }
                break;
            }
        }
    }
    /**
     * All bits stay set until invalidateAll narrows them to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lvm.mobile
        flag 1 (0x2L): lvm.code
        flag 2 (0x4L): lvm.agreementChecked
        flag 3 (0x8L): lvm.verifyCodeText
        flag 4 (0x10L): lvm.verifyCodeEnabled
        flag 5 (0x20L): lvm
        flag 6 (0x40L): null
    flag mapping end*/
}
