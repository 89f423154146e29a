/*
 * Keeps the web-view screen's header text in step with the view model's title LiveData. setWvvm
 * and invalidateAll set dirty bits and request a rebind. executeBindings then takes and clears the
 * bits under the lock, re-registers the current title LiveData in local-field slot 0 and writes
 * its value into the header. When that LiveData changes later, onFieldChange sets bit 0 so the
 * next pass copies the new value.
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
 * Binds wvvm.title to the header text view in slot 1.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the tagged view with the expression. The ids take slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.ll, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the header text view at 1, and the four ids in sViewsWithIds
        // at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title LiveData, watched in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        if (BR.wvvm == variableId) {
            setWvvm((com.quarovik.aiya.web.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWvvm(@Nullable com.quarovik.aiya.web.WebViewViewModel Wvvm) {
        this.mWvvm = Wvvm;
        synchronized(this) {
            // Bit 1 makes the next pass re-read title from the new model and re-register its
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wvvm);
        // super.requestRebind schedules executeBindings, and notifyPropertyChanged lets listeners
        // on this binding see that the variable changed.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field; any other id returns false, so no rebind
            // follows.
            case 0 :
                return onChangeWvvmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWvvmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> WvvmTitle, int fieldId) {
        // A true return makes the base class request a rebind; other field ids are ignored.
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
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarovik.aiya.web.WebViewViewModel wvvm = mWvvm;
        androidx.lifecycle.MutableLiveData<java.lang.String> wvvmTitle = null;
        java.lang.String wvvmTitleGetValue = null;

        // 0x7 covers all three bits. For example, a new title value sets only 0x1, and 0x1 & 0x7 =
        // 1, so the whole read chain runs again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (wvvm != null) {
                    // read wvvm.title
                    wvvmTitle = wvvm.getTitle();
                }
                // Also runs with null, so a previously observed LiveData stops being watched.
                updateLiveDataRegistration(0, wvvmTitle);


                // With a null model or a null LiveData the value stays null, and the header text
                // is set to null.
                if (wvvmTitle != null) {
                    // read wvvm.title.getValue()
                    wvvmTitleGetValue = wvvmTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wvvmTitleGetValue);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4, so a binding is pending
     * from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wvvm.title
        flag 1 (0x2L): wvvm
        flag 2 (0x4L): null
    flag mapping end*/
}
