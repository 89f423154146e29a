package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.R;

/**
 * Fills a cart row from item, and sends the check box and delete clicks to
 * viewModel.toggleItemSelection(position) and viewModel.removeItem(position).
 */
public class ItemCartBindingImpl extends ItemCartBinding implements com.quarovik.aiya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the tagged views with expressions; ivProduct, set by the adapter, takes
        // slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProduct, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPrice.setTag(null);
        this.tvProductName.setTag(null);
        setRootTag(root);
        // listeners
        // Source id 1 is the check box click and id 2 the delete click.
        mCallback1 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.quarovik.aiya.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it alone attaches the click listeners.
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
        // 11 is item, 22 viewModel and 16 position.
        if (BR.item == variableId) {
            setItem((com.quarovik.aiya.bean.CartBean.Result.Item0) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.quarovik.aiya.home.CartViewModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.quarovik.aiya.bean.CartBean.Result.Item0 Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.quarovik.aiya.home.CartViewModel ViewModel) {
        // Read only by the click callbacks, so no rebind is needed.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPosition(int Position) {
        // Read only by the click callbacks, so no rebind is needed.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarovik.aiya.bean.CartBean.Result.Item0 item = mItem;
        boolean itemIsSelected = false;
        java.lang.String itemTitle = null;
        double itemMarketprice = 0.0;
        java.lang.Integer itemTotal = null;
        java.lang.String javaLangStringFormatItemMarketprice = null;
        java.lang.String stringItemTotal = null;

        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.marketprice
                    itemMarketprice = item.getMarketprice();
                    // read item.total
                    itemTotal = item.getTotal();
                }


                // read String.format("¥ %.2f", item.marketprice)
                javaLangStringFormatItemMarketprice = java.lang.String.format("¥ %.2f", itemMarketprice);
                // read ("x") + (item.total)
                stringItemTotal = ("x") + (itemTotal);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringItemTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, javaLangStringFormatItemMarketprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, itemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkBox.setOnClickListener(mCallback1);
            this.ivDelete.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel and position are read once into locals. Without a view model, the click does
        // nothing.
        com.quarovik.aiya.home.CartViewModel viewModel = mViewModel;
        int position = mPosition;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleItemSelection(position);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.removeItem(position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
