/*
 * Fills the product-details views from a DetailsBean.Result.Goods. setProduct stores the product,
 * marks bit 0x2 and requests a rebind. executeBindings then reads every getter once and writes
 * labelled text into six text views and an image URL into productImage. The fdvm variable is
 * stored but never read here, and the binding observes no fields, so only a new product or
 * invalidateAll refreshes the screen.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDetailsBindingImpl extends FragmentDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both are null because every view in this layout is located through its tag rather than by
    // id.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  private final TextView mboundView7;

  /**
   * Bit 0x2 marks product and 0x4 a full rebind; bit 0x1 is never set in this class.
   */
  private long mDirtyFlags = -1;

  public FragmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots hold the root and seven tagged children, indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is registered, matching onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.notDeliverArea.setTag(null);
    this.productImage.setTag(null);
    this.productOriginalPrice.setTag(null);
    this.productPrice.setTag(null);
    this.productSubtitle.setTag(null);
    this.productTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is included in the 0x6 mask, so a full rebind reruns every product read.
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
    // Both known variable ids are handled; any other id returns false.
    if (BR.fdvm == variableId) {
      setFdvm((com.quarovik.aiya.shops.details.DetailsViewModel) variable);
    }
    else if (BR.product == variableId) {
      setProduct((com.quarovik.aiya.bean.DetailsBean.Result.Goods) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the model: no dirty bit is set and no rebind is requested, so setting it alone
   * does not redraw anything.
   */
  public void setFdvm(@Nullable com.quarovik.aiya.shops.details.DetailsViewModel Fdvm) {
    this.mFdvm = Fdvm;
  }

  public void setProduct(@Nullable com.quarovik.aiya.bean.DetailsBean.Result.Goods Product) {
    this.mProduct = Product;
    synchronized(this) {
        // Marks product dirty. notifyPropertyChanged(BR.product) tells listeners of this binding that
        // product changed.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered with updateLiveDataRegistration here, so every change notice is
    // ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot-and-clear under the lock keeps a product set during binding pending for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer productGetSales = null;
    java.lang.String productGetTitle = null;
    java.lang.String productGetThumb = null;
    java.lang.String productGetProductprice = null;
    java.lang.String productGetSubtitle = null;
    java.lang.String productGetProductpriceJavaLangStringProductGetProductprice = null;
    java.lang.String productGetMarketprice = null;
    java.lang.String productGetTotal = null;
    java.lang.String productGetMarketpriceJavaLangStringProductGetMarketprice = null;
    java.lang.String javaLangStringProductGetMarketprice = null;
    java.lang.String javaLangStringProductGetProductprice = null;
    java.lang.String javaLangStringProductGetTotal = null;
    java.lang.String javaLangStringProductGetSales = null;
    com.quarovik.aiya.bean.DetailsBean.Result.Goods product = mProduct;

    // 0x6 is product or full rebind; both cause all seven getters to run again.
    if ((dirtyFlags & 0x6L) != 0) {



            // With a null product every getter result stays null, so the labelled texts show
            // "null" after their prefixes, because String.valueOf and string concatenation both
            // print null as "null".
            if (product != null) {
                // read product.sales
                productGetSales = product.getSales();
                // read product.title
                productGetTitle = product.getTitle();
                // read product.thumb
                productGetThumb = product.getThumb();
                // read product.productprice
                productGetProductprice = product.getProductprice();
                // read product.subtitle
                productGetSubtitle = product.getSubtitle();
                // read product.marketprice
                productGetMarketprice = product.getMarketprice();
                // read product.total
                productGetTotal = product.getTotal();
            }


            // read String.valueOf(product.productprice)
            productGetProductpriceJavaLangStringProductGetProductprice = java.lang.String.valueOf(productGetProductprice);
            // read String.valueOf(product.marketprice)
            productGetMarketpriceJavaLangStringProductGetMarketprice = java.lang.String.valueOf(productGetMarketprice);
            // read ("库存：") + (product.total)
            javaLangStringProductGetTotal = ("库存：") + (productGetTotal);
            // read ("销量：") + (product.sales)
            javaLangStringProductGetSales = ("销量：") + (productGetSales);
            // read ("\uffe5") + (String.valueOf(product.marketprice))
            javaLangStringProductGetMarketprice = ("\uffe5") + (productGetMarketpriceJavaLangStringProductGetMarketprice);
            // read ("原价\uffe5") + (String.valueOf(product.productprice))
            javaLangStringProductGetProductprice = ("原价\uffe5") + (productGetProductpriceJavaLangStringProductGetProductprice);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringProductGetSales);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notDeliverArea, javaLangStringProductGetTotal);
        // The image is loaded through BindingAdapters.loadImage from the thumb value; a null thumb
        // is passed on unchanged.
        com.quarovik.basemodel.banner.BindingAdapters.loadImage(this.productImage, productGetThumb);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productOriginalPrice, javaLangStringProductGetProductprice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, javaLangStringProductGetMarketprice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productSubtitle, productGetSubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, productGetTitle);
    }
  }
}
