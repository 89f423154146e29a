/*
 * Implements the order-screen binding. It maps the inflated tree into fields, watches the LiveData
 * returned by ovm.getIszfb(), and on each pass writes prices, item counts and the address into
 * TextViews and the iszfb flag into two check boxes. Setters and the LiveData callback only raise
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and refreshes only the views whose inputs changed. The two
 * InverseBindingListeners, attached on the initial pass, carry user clicks on the check boxes back
 * into that LiveData, so after each pass the boxes show opposite values.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;

public class ActivityOrderBindingImpl extends ActivityOrderBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to fixed slots 11 to 30 of the bindings
        // array; slots 0 to 10 hold the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 11);
        sViewsWithIds.put(R.id.relativeLayout, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.main, 14);
        sViewsWithIds.put(R.id.constraintLayout, 15);
        sViewsWithIds.put(R.id.textView15, 16);
        sViewsWithIds.put(R.id.view6, 17);
        sViewsWithIds.put(R.id.linearLayout6, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.constraintLayout2, 20);
        sViewsWithIds.put(R.id.textView19, 21);
        sViewsWithIds.put(R.id.view7, 22);
        sViewsWithIds.put(R.id.textView20, 23);
        sViewsWithIds.put(R.id.textView22, 24);
        sViewsWithIds.put(R.id.textView23, 25);
        sViewsWithIds.put(R.id.view8, 26);
        sViewsWithIds.put(R.id.textView24, 27);
        sViewsWithIds.put(R.id.textView25, 28);
        sViewsWithIds.put(R.id.linearLayout7, 29);
        sViewsWithIds.put(R.id.tv_pay, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views not exposed by ActivityOrderBinding; they are reached only through their slots
     * 10, 4, 6, 8 and 9.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the bindings array length: one entry for each slot from 0 through 30, the highest
        // slot being tv_pay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, slot 0 for ovm.iszfb (see onFieldChange). The casts
        // pass bindings entries in the order the base constructor declares its view parameters.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that identified the bound views; setRootTag then links this binding to
        // the root, so bind on the same tree can find it.
        this.checkBox2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        this.textView21.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so both listener fields already exist and the first
        // pass sees flag 0x10, sets every bound view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x10 alone is
                // enough, since every mask tested in executeBindings (0x13, 0x14, 0x18, 0x10)
                // contains it and a full pass follows.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to the matching typed setter. A value of the wrong type makes the
        // cast throw ClassCastException, and an unknown id returns false to show the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.ovm == variableId) {
            setOvm((com.quarovik.aiya.order.OrderViewModel) variable);
        }
        else if (BR.oResult == variableId) {
            setOResult((com.quarovik.aiya.bean.CaculateAppBean.Result) variable);
        }
        else if (BR.info == variableId) {
            setInfo((com.quarovik.aiya.bean.AddressBean.Result.Info) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOvm(@Nullable com.quarovik.aiya.order.OrderViewModel Ovm) {
        this.mOvm = Ovm;
        synchronized(this) {
            // Flag 0x2 selects the check-box block. After only setOvm, dirtyFlags is 0x2, so mask
            // 0x13 matches while 0x14 and 0x18 do not, and only the two check boxes are refreshed.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of the @Bindable ovm property about the change before the rebind is
        // queued.
        notifyPropertyChanged(BR.ovm);
        super.requestRebind();
    }
    public void setOResult(@Nullable com.quarovik.aiya.bean.CaculateAppBean.Result OResult) {
        this.mOResult = OResult;
        synchronized(this) {
            // Flag 0x4 selects only the freight, count and price texts (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.oResult);
        super.requestRebind();
    }
    public void setInfo(@Nullable com.quarovik.aiya.bean.AddressBean.Result.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Flag 0x8 selects only the three address texts (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings for ovm.iszfb; changes
        // reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeOvmIszfb((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOvmIszfb(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OvmIszfb, int fieldId) {
        // fieldId 0 is what a LiveData change reports. Returning true marks the binding stale, so
        // a pass runs with flag 0x1 and mask 0x13 refreshes the check boxes.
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
        // Snapshot and reset happen under the lock, so a setter running during this pass sets its
        // bit in the fresh mDirtyFlags and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String oResultFreight = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ovmIszfb = null;
        java.lang.Boolean ovmIszfbValue = null;
        java.lang.String oResultGoodsprice = null;
        java.lang.String oResultRealprice = null;
        // Each variable is copied to a local once, so the whole pass uses one consistent set even
        // if a setter replaces a field meanwhile.
        com.quarovik.aiya.bean.AddressBean.Result.Info info = mInfo;
        com.quarovik.aiya.order.OrderViewModel ovm = mOvm;
        boolean androidxDatabindingViewDataBindingSafeUnboxOvmIszfbBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotOvmIszfbBoolean = false;
        java.lang.String stringValueOfOResultFreight = null;
        com.quarovik.aiya.bean.CaculateAppBean.Result oResult = mOResult;
        java.lang.String stringValueOfOResultRealprice = null;
        java.lang.String stringValueOfOResultGoodsprice = null;
        java.lang.String stringTotalnumIn = null;
        java.lang.String stringTotalnumGoodsTotal = null;
        java.lang.String stringTotalnumToPay = null;
        java.lang.Integer oResultTotalnum = null;
        java.lang.String infoMobile = null;
        java.lang.String infoAddress = null;
        java.lang.String infoRealname = null;
        java.lang.String infoCity = null;
        java.lang.String infoProvince = null;
        java.lang.String infoArea = null;
        java.lang.String infoRealnameAndInfoMobile = null;
        java.lang.String infoProvinceAndInfoCityAndInfoArea = null;

        // 0x13 combines the iszfb value (0x1), ovm (0x2) and the initial pass (0x10).
        if ((dirtyFlags & 0x13L) != 0) {

                if (ovm != null) {
                    // read ovm.iszfb
                    ovmIszfb = ovm.getIszfb();
                }
                // Ties slot 0 to the current ovm's LiveData, so replacing ovm moves observation to
                // the new LiveData and its changes arrive in onFieldChange.
                updateLiveDataRegistration(0, ovmIszfb);

                if (ovmIszfb != null) {
                    // read ovm.iszfb.getValue()
                    ovmIszfbValue = ovmIszfb.getValue();
                }
            // safeUnbox turns a null Boolean into false. With no ovm or no value yet, checkBox2
            // ends unchecked and mboundView8 checked.
            androidxDatabindingViewDataBindingSafeUnboxOvmIszfbBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ovmIszfbValue);
            androidxDatabindingViewDataBindingSafeUnboxNotOvmIszfbBoolean = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxOvmIszfbBoolean));
        }

        // 0x14 combines oResult (0x4) with the initial pass. Concatenation writes a null field as
        // "null": a null oResult makes the price views show ￥null, while freight "8.00" gives
        // ￥8.00, and totalnum 3 makes stringTotalnumIn "共3", the prefix reused by both count
        // texts.
        if ((dirtyFlags & 0x14L) != 0) {

                if (oResult != null) {
                    // read oResult.freight
                    oResultFreight = oResult.getFreight();
                    // read oResult.totalnum
                    oResultTotalnum = oResult.getTotalnum();
                    // read oResult.goodsprice
                    oResultGoodsprice = oResult.getGoodsprice();
                    // read oResult.realprice
                    oResultRealprice = oResult.getRealprice();
                }

                // read ("￥") + (oResult.freight)
                stringValueOfOResultFreight = ("￥") + (oResultFreight);

                // read ("共") + (oResult.totalnum)
                stringTotalnumIn = ("共") + (oResultTotalnum);
                // read ("￥") + (oResult.goodsprice)
                stringValueOfOResultGoodsprice = ("￥") + (oResultGoodsprice);
                // read ("￥") + (oResult.realprice)
                stringValueOfOResultRealprice = ("￥") + (oResultRealprice);

            // read ((((共) + (oResult.totalnum)) + (件商品   )) + (共计：￥)) + (oResult.goodsprice)
            stringTotalnumGoodsTotal = (((stringTotalnumIn) + ("件商品   ")) + ("共计：￥")) + (oResultGoodsprice);

            // read ((共) + (oResult.totalnum)) + (件，需付：)
            stringTotalnumToPay = (stringTotalnumIn) + ("件，需付：");
        }
        // 0x18 combines info (0x8) with the initial pass. Parts are joined with no separator, so
        // realname and mobile run together; a null info yields "nullnull" and "nullnullnull".
        if ((dirtyFlags & 0x18L) != 0) {

                if (info != null) {
                    // read info.mobile
                    infoMobile = info.getMobile();
                    // read info.address
                    infoAddress = info.getAddress();
                    // read info.realname
                    infoRealname = info.getRealname();
                    // read info.city
                    infoCity = info.getCity();
                    // read info.province
                    infoProvince = info.getProvince();
                    // read info.area
                    infoArea = info.getArea();
                }

                // read (info.realname) + (info.mobile)
                infoRealnameAndInfoMobile = (infoRealname) + (infoMobile);
            // read ((info.province) + (info.city)) + (info.area)
            infoProvinceAndInfoCityAndInfoArea = ((infoProvince) + (infoCity)) + (infoArea);
        }
        // View writes come after all values are computed and reuse the earlier masks, so a check
        // box is only touched when ovm or its LiveData value changed.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox2, androidxDatabindingViewDataBindingSafeUnboxOvmIszfbBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxNotOvmIszfbBoolean);
        }
        // Only the initial pass attaches the inverse listeners. They read mOvm when fired, so a
        // later setOvm does not need them reattached.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox2, null, checkBox2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, mboundView8androidCheckedAttrChanged);
        }
        // Slot-to-text mapping: 10 gets the real price, 4 the count-and-goods-total line, 6 the
        // freight, 9 the count-and-pay prefix, and textView21 the goods price.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringValueOfOResultRealprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringTotalnumGoodsTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfOResultFreight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringTotalnumToPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, stringValueOfOResultGoodsprice);
        }
        // textView16 shows the joined province, city and area, textView17 the street address, and
        // textView18 name plus mobile.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, infoProvinceAndInfoCityAndInfoArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, infoAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, infoRealnameAndInfoMobile);
        }
    }
    // Writes the checked state of checkBox2 back into ovm.iszfb
    private androidx.databinding.InverseBindingListener checkBox2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // mOvm is read at click time. If ovm or its LiveData is null the click is stored
            // nowhere, and the box keeps its own state until a later pass overwrites it.
            boolean callbackArg_0 = checkBox2.isChecked();
            // localize variables for thread safety
            // ovm
            com.quarovik.aiya.order.OrderViewModel ovm = mOvm;
            // ovm != null
            boolean ovmJavaLangObjectNull = false;
            // ovm.iszfb
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> ovmIszfb = null;

            ovmJavaLangObjectNull = (ovm) != (null);
            if (ovmJavaLangObjectNull) {
                ovmIszfb = ovm.getIszfb();
                if (ovmIszfb != null) {
                    ovmIszfb.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the inverted checked state of mboundView8 back into ovm.iszfb
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = mboundView8.isChecked();
            // localize variables for thread safety
            // ovm
            com.quarovik.aiya.order.OrderViewModel ovm = mOvm;
            // ovm != null
            boolean ovmJavaLangObjectNull = false;
            // ovm.iszfb
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> ovmIszfb = null;

            ovmJavaLangObjectNull = (ovm) != (null);
            if (ovmJavaLangObjectNull) {
                ovmIszfb = ovm.getIszfb();
                if (ovmIszfb != null) {
                    // Inverted, so checking this box stores false in iszfb. While the LiveData is
                    // observed, that change leads a pass to uncheck checkBox2.
                    ovmIszfb.setValue(!callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ovm.iszfb
        flag 1 (0x2L): ovm
        flag 2 (0x4L): oResult
        flag 3 (0x8L): info
        flag 4 (0x10L): initial binding (listeners)
    flag mapping end*/
}
