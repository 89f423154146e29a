/*
 * Turns a ShoppingCentreBean.Result.Item0 into one product cell. setProduct stores the product and
 * sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings snapshots and clears the bits
 * under the object lock, reads thumb, title, marketprice, isPrice and sales once, and derives the
 * price text, the price visibility and the sales text. It then writes the image, the three texts
 * and the price visibility in one batch.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Fills a product cell from product; the price shows only while product.isPrice is true.
 */
public class ItemProductBindingImpl extends ItemProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the LinearLayout root, 1 the image, 2 the title, 3 the price and
        // 4 the sales text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSales.setTag(null);
        setRootTag(root);
        // Queues the first bind; with no product set yet, the price starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which still forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from any setProduct or invalidateAll until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((com.quarovik.aiya.bean.ShoppingCentreBean.Result.Item0) variable);
        }
        else {
            // Only BR.product is handled; other ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.quarovik.aiya.bean.ShoppingCentreBean.Result.Item0 Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Same lock as executeBindings, so a product set mid-rebind is read by that pass or by
            // the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarovik.aiya.bean.ShoppingCentreBean.Result.Item0 product = mProduct;
        java.lang.String productThumb = null;
        java.lang.String productTitle = null;
        java.lang.String productMarketprice = null;
        boolean productIsPrice = false;
        java.lang.String productSales = null;
        java.lang.String stringProductMarketprice = null;
        int productIsPriceViewVISIBLEViewGONE = 0;
        java.lang.String stringProductSales = null;

        // Any dirty bit recomputes every derived value; a null product leaves isPrice false and
        // the strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (product != null) {
                    // read product.thumb
                    productThumb = product.getThumb();
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.marketprice
                    productMarketprice = product.getMarketprice();
                    // read product.isPrice
                    productIsPrice = product.isPrice();
                    // read product.sales
                    productSales = product.getSales();
                }

                // read ("￥") + (product.marketprice)
                stringProductMarketprice = ("￥") + (productMarketprice);
                // read product.isPrice ? View.VISIBLE : View.GONE
                productIsPriceViewVISIBLEViewGONE = ((productIsPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ("已售") + (product.sales)
                stringProductSales = ("已售") + (productSales);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.quarovik.basemodel.banner.BindingAdapters.loadImage(this.mboundView1, productThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringProductMarketprice);
            // Visibility is set after the text, so the price view holds the new text even while it
            // is hidden.
            this.mboundView3.setVisibility(productIsPriceViewVISIBLEViewGONE);
            // The sales text is the fixed prefix followed by product.sales, and the prefix stays
            // in front even when sales is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, stringProductSales);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
