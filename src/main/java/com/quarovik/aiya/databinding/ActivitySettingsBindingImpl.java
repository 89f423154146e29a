/*
 * Binds a SettingsViewModel (svm) to the settings layout. Four LiveData fields of svm are observed
 * as local fields 0 to 3; a change in one sets its bit in mDirtyFlags, setSvm sets 0x10 and
 * invalidateAll sets 0x20, and each path requests a rebind. executeBindings takes and clears the
 * flags under the lock, re-reads and re-registers only the fields whose mask matches, then pushes
 * the values into the views. Two InverseBindingListeners carry edits from the EditTexts back into
 * svm, and mCallback1 forwards clicks to _internalCallbackOnClick, which calls
 * svm.setSubmitOnClick.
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
 * Binds svm.nickname and svm.realname both ways to the two inputs, svm.hyr to tvRiqi and svm.dizi
 * to tvCs, and forwards clicks on textView28 to svm.setSubmitOnClick.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.quarovik.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the views with expressions, found by tag. The ids take slots 6 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.view_status, 7);
        sViewsWithIds.put(R.id.relativeLayout, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.linearLayout4, 10);
        sViewsWithIds.put(R.id.addressSelector, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * One shared listener whose source id 1 reaches _internalCallbackOnClick; it is only attached
     * to textView28 during a pass with bit 0x20 set.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 5 the tagged expression views, and 6 to 11 the ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: nickname, realname, hyr and dizi.
        super(bindingComponent, root, 4
            , (com.quarovik.basemodel.view.city.AddressSelector) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        // Tags on the expression views are cleared once they have been found, leaving the views
        // with no tag.
        this.textView28.setTag(null);
        this.tvCs.setTag(null);
        this.tvRiqi.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass has a non-null listener to attach.
        mCallback1 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) marks a full rebind, the only pass that attaches the listeners.
                mDirtyFlags = 0x20L;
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
        if (BR.svm == variableId) {
            setSvm((com.quarovik.aiya.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSvm(@Nullable com.quarovik.aiya.settings.SettingsViewModel Svm) {
        // The model is stored before the flag is set, so the pass triggered below reads the new
        // svm.
        this.mSvm = Svm;
        synchronized(this) {
            // 0x10 appears in all four field masks, so a new svm re-reads every field; it does not
            // reattach the listeners, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding's svm property know it changed.
        notifyPropertyChanged(BR.svm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the first argument of each updateLiveDataRegistration call
        // in executeBindings: 0 nickname, 1 realname, 2 hyr, 3 dizi.
        switch (localFieldId) {
            case 0 :
                return onChangeSvmNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSvmRealname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSvmHyr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSvmDizi((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSvmNickname(androidx.lifecycle.MutableLiveData<java.lang.String> SvmNickname, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id is ignored and returns false, so
        // no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSvmRealname(androidx.lifecycle.MutableLiveData<java.lang.String> SvmRealname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSvmHyr(androidx.lifecycle.MutableLiveData<java.lang.String> SvmHyr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSvmDizi(androidx.lifecycle.MutableLiveData<java.lang.String> SvmDizi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a change arriving mid-pass sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarovik.aiya.settings.SettingsViewModel svm = mSvm;
        androidx.lifecycle.MutableLiveData<java.lang.String> svmNickname = null;
        java.lang.String svmNicknameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> svmRealname = null;
        java.lang.String svmRealnameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> svmHyr = null;
        java.lang.String svmHyrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> svmDizi = null;
        java.lang.String svmDiziGetValue = null;

        // 0x3f covers bits 0 to 5, so no field is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is one field's bit plus svm (0x10) and a full rebind (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (svm != null) {
                        // read svm.nickname
                        svmNickname = svm.getNickname();
                    }
                    // Also runs with null, so a previously observed LiveData stops being watched.
                    updateLiveDataRegistration(0, svmNickname);


                    if (svmNickname != null) {
                        // read svm.nickname.getValue()
                        svmNicknameGetValue = svmNickname.getValue();
                    }
            }
            // Realname mask: 0x2 plus 0x10 and 0x20. For flags 0x2, only this block and its
            // setText on mboundView3 run; the nickname block skips because 0x2 & 0x31 is 0.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (svm != null) {
                        // read svm.realname
                        svmRealname = svm.getRealname();
                    }
                    // If svm is null, svmRealname stays null and the registration is replaced by
                    // nothing.
                    updateLiveDataRegistration(1, svmRealname);


                    if (svmRealname != null) {
                        // read svm.realname.getValue()
                        svmRealnameGetValue = svmRealname.getValue();
                    }
            }
            // Hyr mask 0x34: bit 0x4 plus svm and full rebind; its value goes to tvRiqi.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (svm != null) {
                        // read svm.hyr
                        svmHyr = svm.getHyr();
                    }
                    updateLiveDataRegistration(2, svmHyr);


                    if (svmHyr != null) {
                        // read svm.hyr.getValue()
                        svmHyrGetValue = svmHyr.getValue();
                    }
            }
            // Dizi mask 0x38: bit 0x8 plus svm and full rebind; its value goes to tvCs.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (svm != null) {
                        // read svm.dizi
                        svmDizi = svm.getDizi();
                    }
                    updateLiveDataRegistration(3, svmDizi);


                    if (svmDizi != null) {
                        // read svm.dizi.getValue()
                        svmDiziGetValue = svmDizi.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // A null value is passed on when svm or the LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, svmNicknameGetValue);
        }
        // Attached only when 0x20 is set, as after invalidateAll; setSvm and field changes leave
        // the existing watchers and click listener in place.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.textView28.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, svmRealnameGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCs, svmDiziGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRiqi, svmHyrGetValue);
        }
    }
    // Writes the text of mboundView2 back into svm.nickname
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the nickname input after each change reported by the text
            // watcher attached in executeBindings.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            com.quarovik.aiya.settings.SettingsViewModel svm = mSvm;
            androidx.lifecycle.MutableLiveData<java.lang.String> svmNickname = null;

            // With no svm, the new text stays only in the view.
            if ((svm) != (null)) {
                svmNickname = svm.getNickname();
                if (svmNickname != null) {
                    svmNickname.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the text of mboundView3 back into svm.realname
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the nickname listener, writing into svm.realname instead.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            com.quarovik.aiya.settings.SettingsViewModel svm = mSvm;
            androidx.lifecycle.MutableLiveData<java.lang.String> svmRealname = null;

            // With no svm or no realname LiveData, the edit stays only in the view.
            if ((svm) != (null)) {
                svmRealname = svm.getRealname();
                if (svmRealname != null) {
                    svmRealname.setValue(callbackArg_0);
                }
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quarovik.aiya.settings.SettingsViewModel svm = mSvm;
        // A click before svm is set does nothing.
        if ((svm) != (null)) {
            // mSvm is copied to a local first so the null check and the call use the same object.
            svm.setSubmitOnClick();
        }
    }
    /**
     * All bits stay set until invalidateAll narrows them to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): svm.nickname
        flag 1 (0x2L): svm.realname
        flag 2 (0x4L): svm.hyr
        flag 3 (0x8L): svm.dizi
        flag 4 (0x10L): svm
        flag 5 (0x20L): null
    flag mapping end*/
}
