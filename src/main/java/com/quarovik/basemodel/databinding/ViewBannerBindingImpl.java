/*
 * Implements the view_banner binding for a layout without variables: its work is finding the pager
 * and the indicator row by id and passing them to the parent constructor. The dirty flag is still
 * kept, so invalidateAll marks a pending pass and executeBindings only clears it.
 */
package com.quarovik.basemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quarovik.basemodel.R;

/**
 * Maps views only by id; there is nothing to bind.
 */
public class ViewBannerBindingImpl extends ViewBannerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The pager's id maps to slot 1 and the indicator row's id to slot 2; slot 0 holds the root,
    // hence three slots in mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.indicatorContainer, 2);
  }
  private long mDirtyFlags = -1;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ViewBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the indicator row first, so slot 2 comes before slot 1 here.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.viewpager2.widget.ViewPager2) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returns false for every id, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears under the lock; there are no values to apply.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
