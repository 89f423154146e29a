/*
 * Implements the item_banner binding: it keeps pending changes as bits in mDirtyFlags, and when
 * executeBindings runs it loads the current bannerItem's imageUrl into bannerImage through
 * BindingAdapters.loadImage. Setting the variable, directly or through setVariable with
 * BR.bannerItem, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. All flag reads and
 * writes happen under the instance lock, so executeBindings takes and clears them in one step.
 */
package com.quarovik.basemodel.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Loads bannerItem.imageUrl into bannerImage.
 */
public class ItemBannerBindingImpl extends ItemBannerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Starts with every bit set, so hasPendingBindings is true until the first pass, even before the
   * constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the layout's two bound views into an array: the root FrameLayout at index 0 and the
    // image at index 1, as the private constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      );
    this.bannerImage.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures a first pass runs even if no item is ever set; the image is then loaded with a null
    // URL.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means a full rebind.
        mDirtyFlags = 0x2L;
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
    // Any other id returns false, so a caller can tell that this layout has no such variable.
    if (BR.bannerItem == variableId) {
      setBannerItem((com.quarovik.basemodel.banner.BannerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBannerItem(@Nullable com.quarovik.basemodel.banner.BannerItem BannerItem) {
    this.mBannerItem = BannerItem;
    synchronized(this) {
      // OR keeps a pending full-rebind bit rather than replacing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bannerItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields (a local field count of 0), so no field change ever needs a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together means a set that arrives during this pass raises a
      // bit again and brings another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.quarovik.basemodel.banner.BannerItem bannerItem = mBannerItem;
    java.lang.String bannerItemImageUrl = null;

    // The mask covers both bits: after invalidateAll, 0x2 & 0x3 = 2, and after setBannerItem, 0x1
    // & 0x3 = 1, so either loads the image.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the URL null, and loadImage is still called with it.
      if (bannerItem != null) {
        bannerItemImageUrl = bannerItem.getImageUrl();
      }
      com.quarovik.basemodel.banner.BindingAdapters.loadImage(this.bannerImage, bannerItemImageUrl);
    }
  }
}
