/*
 * Binds the cart screen's views to a CartViewModel's four LiveData values: all-selected, total
 * price, cart items and edit mode. Setting the view model, a LiveData change or invalidateAll each
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads, under the lock, and
 * clears those bits. It re-registers and reads only the LiveData whose bits are set, and pushes
 * the results into the matching views. Clicks on tvManage and checkBoxAll go through two callbacks
 * back into _internalCallbackOnClick, which calls the view model if one is set.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarovik.aiya.R;

/**
 * Implementing the click Listener interface lets the two callback objects built in the constructor
 * hand each click back to _internalCallbackOnClick together with their source id.
 */
public class FragmentCartBindingImpl extends FragmentCartBinding implements com.quarovik.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views listed here are found by resource id and stored at slots 8, 9 and 10 of
        // the bindings array; slots 0 to 7 are filled from the views' layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 8);
        sViewsWithIds.put(R.id.layoutHeader, 9);
        sViewsWithIds.put(R.id.layoutBottom, 10);
    }
    /**
     * Bit map: 0x1 allSelected, 0x2 totalPrice, 0x4 cartItems, 0x8 isEditMode, 0x10 the cvm
     * variable, 0x20 a full rebind; starting at -1 marks everything pending until invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 (source id 1) serves tvManage and this one (source id 2) serves checkBoxAll; they
     * are attached to the views only during a pass with bit 0x20 set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root at index 0 plus ten child views; the count must cover the
        // highest index used in sViewsWithIds (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching the LiveData registration ids 0
        // to 3 used in executeBindings and onFieldChange; the bindings array is cast in the order
        // the parent constructor declares its view parameters.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clearing the tags that were used to locate views leaves them free for other uses once
        // mapping is done.
        this.btnCheckout.setTag(null);
        this.checkBoxAll.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tvManage.setTag(null);
        this.tvTotalLabel.setTag(null);
        this.tvTotalPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 become the sourceId switched on in _internalCallbackOnClick, so they
        // must stay in step with those cases.
        mCallback5 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, so the listeners are attached and every view is filled
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it drops any narrower pending bits, since 0x20
                // is part of every mask in executeBindings and so already triggers every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning some view may still show stale data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cvm variable is recognised; any other id returns false and leaves the binding
        // unchanged.
        if (BR.cvm == variableId) {
            setCvm((com.quarovik.aiya.home.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCvm(@Nullable com.quarovik.aiya.home.CartViewModel Cvm) {
        this.mCvm = Cvm;
        synchronized(this) {
            // Bit 0x10 forces all four LiveData to be re-registered against the new view model on
            // the next pass, because each of their masks includes it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 allSelected, 1
        // totalPrice, 2 cartItems, 3 isEditMode; an unknown id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCvmAllSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCvmTotalPrice((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeCvmCartItems((androidx.lifecycle.LiveData<java.util.List<com.quarovik.aiya.bean.CartBean.Result.Item0>>) object, fieldId);
            case 3 :
                return onChangeCvmIsEditMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCvmAllSelected(androidx.lifecycle.LiveData<java.lang.Boolean> CvmAllSelected, int fieldId) {
        // Only fieldId 0 marks the bit and returns true, which lets the base class request a
        // rebind; the other three handlers follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmTotalPrice(androidx.lifecycle.LiveData<java.lang.Double> CvmTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmCartItems(androidx.lifecycle.LiveData<java.util.List<com.quarovik.aiya.bean.CartBean.Result.Item0>> CvmCartItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmIsEditMode(androidx.lifecycle.LiveData<java.lang.Boolean> CvmIsEditMode, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set raises new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean cvmIsEditModeGetValue = false;
        java.lang.String cvmTotalPriceJavaLangStringFormatStringCvmTotalPriceGetValue = null;
        int cvmCartItemsGetValueIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.quarovik.aiya.bean.CartBean.Result.Item0>> cvmCartItems = null;
        int cvmCartItemsGetValueIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.Double cvmTotalPriceGetValue = null;
        java.lang.String cvmIsEditModeBtnCheckoutAndroidStringDeleteCartCvmIsEditModeBtnCheckoutAndroidStringCheckoutCvmIsEditModeViewGONEViewVISIBLE = null;
        com.quarovik.aiya.home.CartViewModel Cvm = mCvm;
        androidx.lifecycle.LiveData<java.lang.Double> cvmTotalPrice = null;
        int cvmIsEditModeViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean cvmAllSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> cvmIsEditMode = null;
        java.lang.Boolean cvmAllSelectedGetValueUnboxed = null;
        java.lang.Boolean cvmCartItemsGetValueIsEmpty = null;
        java.lang.String tvManageAndroidStringDoneCvmIsEditModeTvManageAndroidStringManage = null;
        java.lang.Boolean cvmIsEditModeGetValueUnboxed = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> cvmAllSelected = null;
        int btnCheckoutCvmIsEditModeColorRed = 0;
        java.util.List<com.quarovik.aiya.bean.CartBean.Result.Item0> cvmCartItemsGetValue = null;

        // 0x3f covers bits 0x1 to 0x20, so a pass with none of them set reads nothing from the
        // view model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is allSelected, cvm and full-rebind; a null view model or LiveData leaves the
            // value null, and safeUnbox turns that into false, so the box shows unchecked.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Cvm != null) {
                        // read Cvm.allSelected
                        cvmAllSelected = Cvm.getAllSelected();
                    }
                    // Swaps the observer registered under id 0 for the current LiveData, or
                    // removes it when the value is null, so old view models stop triggering
                    // rebinds.
                    updateLiveDataRegistration(0, cvmAllSelected);


                    if (cvmAllSelected != null) {
                        // read Cvm.allSelected.getValue()
                        cvmAllSelectedGetValue = cvmAllSelected.getValue();
                    }


                    // read safeUnbox(Cvm.allSelected.getValue())
                    cvmAllSelectedGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(cvmAllSelectedGetValue);
            }
            // For a total of 12.5 the text becomes "¥ 12.50", formatted with two decimals in the
            // default locale; a null total passes null to String.format, which prints "null".
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Cvm != null) {
                        // read Cvm.totalPrice
                        cvmTotalPrice = Cvm.getTotalPrice();
                    }
                    updateLiveDataRegistration(1, cvmTotalPrice);


                    if (cvmTotalPrice != null) {
                        // read Cvm.totalPrice.getValue()
                        cvmTotalPriceGetValue = cvmTotalPrice.getValue();
                    }


                    // read String.format("¥ %.2f", Cvm.totalPrice.getValue())
                    cvmTotalPriceJavaLangStringFormatStringCvmTotalPriceGetValue = java.lang.String.format("¥ %.2f", cvmTotalPriceGetValue);
            }
            // A null list leaves the empty flag false, so the list and the manage button stay
            // visible and the empty layout stays hidden; only a non-null empty list shows the
            // empty layout.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Cvm != null) {
                        // read Cvm.cartItems
                        cvmCartItems = Cvm.getCartItems();
                    }
                    updateLiveDataRegistration(2, cvmCartItems);


                    if (cvmCartItems != null) {
                        // read Cvm.cartItems.getValue()
                        cvmCartItemsGetValue = cvmCartItems.getValue();
                    }


                    // read Cvm.cartItems.getValue().isEmpty()
                    cvmCartItemsGetValueIsEmpty = false;
                    if (cvmCartItemsGetValue != null) {
                        // read Cvm.cartItems.getValue().isEmpty()
                        cvmCartItemsGetValueIsEmpty = cvmCartItemsGetValue.isEmpty();
                    }
                // These higher bits are set only on the local copy and are not read by any later
                // mask in this method.
                if((dirtyFlags & 0x34L) != 0) {
                    if(cvmCartItemsGetValueIsEmpty) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read Cvm.cartItems.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    cvmCartItemsGetValueIsEmptyViewVISIBLEViewGONE = ((cvmCartItemsGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Cvm.cartItems.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    cvmCartItemsGetValueIsEmptyViewGONEViewVISIBLE = ((cvmCartItemsGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Edit mode selects the manage text, the checkout button's text and tint (Color.RED or
            // the literal 0xFF00C1DE), and whether the total label and price are shown; a null
            // value unboxes to false, the normal mode.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (Cvm != null) {
                        // read Cvm.isEditMode
                        cvmIsEditMode = Cvm.isEditMode();
                    }
                    updateLiveDataRegistration(3, cvmIsEditMode);


                    if (cvmIsEditMode != null) {
                        // read Cvm.isEditMode.getValue()
                        cvmIsEditModeGetValue = cvmIsEditMode.getValue();
                    }


                    // read safeUnbox(Cvm.isEditMode.getValue())
                    cvmIsEditModeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(cvmIsEditModeGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(cvmIsEditModeGetValueUnboxed) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read safeUnbox(Cvm.isEditMode.getValue()) ? "完成" : "管理"
                    tvManageAndroidStringDoneCvmIsEditModeTvManageAndroidStringManage = ((cvmIsEditModeGetValueUnboxed) ? ("完成") : ("管理"));
                    // read safeUnbox(Cvm.isEditMode.getValue()) ? red : 0xFF00C1DE
                    btnCheckoutCvmIsEditModeColorRed = ((cvmIsEditModeGetValueUnboxed) ? (android.graphics.Color.RED) : (0xFF00C1DE));
                    // read safeUnbox(Cvm.isEditMode.getValue()) ? "删除" : "结算"
                    cvmIsEditModeBtnCheckoutAndroidStringDeleteCartCvmIsEditModeBtnCheckoutAndroidStringCheckoutCvmIsEditModeViewGONEViewVISIBLE = ((cvmIsEditModeGetValueUnboxed) ? ("删除") : ("结算"));
                    // read safeUnbox(Cvm.isEditMode.getValue()) ? View.INVISIBLE : View.VISIBLE
                    cvmIsEditModeViewINVISIBLEViewVISIBLE = ((cvmIsEditModeGetValueUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // setBackgroundTintList needs API 21, so on older devices the checkout button keeps
            // its original tint while its text still changes.
            if (getBuildSdkInt() >= 21) {
                this.btnCheckout.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnCheckoutCvmIsEditModeColorRed));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCheckout, cvmIsEditModeBtnCheckoutAndroidStringDeleteCartCvmIsEditModeBtnCheckoutAndroidStringCheckoutCvmIsEditModeViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManage, tvManageAndroidStringDoneCvmIsEditModeTvManageAndroidStringManage);
            // INVISIBLE rather than GONE keeps the space of the total label and price, so the
            // bottom bar layout does not shift when edit mode toggles.
            this.tvTotalLabel.setVisibility(cvmIsEditModeViewINVISIBLEViewVISIBLE);
            this.tvTotalPrice.setVisibility(cvmIsEditModeViewINVISIBLEViewVISIBLE);
        }
        // Re-applies the checked state after each allSelected change, so a click that toggles
        // selection through the view model is reflected back onto the box.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxAll, cvmAllSelectedGetValueUnboxed);
        }
        // Listeners are attached only on a full rebind; they read mCvm when clicked, so a later
        // view model change does not require attaching them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.checkBoxAll.setOnClickListener(mCallback5);
            this.tvManage.setOnClickListener(mCallback4);
        }
        // The empty layout and the list are always in opposite states, and the manage button hides
        // together with the list.
        if ((dirtyFlags & 0x34L) != 0) {

            this.layoutEmpty.setVisibility(cvmCartItemsGetValueIsEmptyViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(cvmCartItemsGetValueIsEmptyViewGONEViewVISIBLE);
            this.tvManage.setVisibility(cvmCartItemsGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, cvmTotalPriceJavaLangStringFormatStringCvmTotalPriceGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from tvManage and toggles edit mode; id 2 comes from checkBoxAll and
        // toggles select-all; mCvm is copied to a local so a concurrent setCvm cannot null it
        // between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Cvm
                com.quarovik.aiya.home.CartViewModel Cvm = mCvm;
                // Cvm != null
                boolean CvmJavaLangObjectNull = false;



                CvmJavaLangObjectNull = (Cvm) != (null);
                // With no view model set, the click does nothing.
                if (CvmJavaLangObjectNull) {
                    Cvm.toggleEditMode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Cvm
                com.quarovik.aiya.home.CartViewModel Cvm = mCvm;
                // Cvm != null
                boolean CvmJavaLangObjectNull = false;



                CvmJavaLangObjectNull = (Cvm) != (null);
                if (CvmJavaLangObjectNull) {
                    Cvm.toggleSelectAll();
                }
                break;
            }
        }
    }
}
