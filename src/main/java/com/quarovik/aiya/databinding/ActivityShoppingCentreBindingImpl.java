/*
 * Wires the shopping-centre screen's layout to this binding. The constructor maps the root and
 * nine id-tagged views into slots, passes them to the parent binding, then marks the binding dirty
 * and requests a rebind. setScvm only stores the model and sets no dirty bit, so executeBindings
 * does nothing except clear the flags.
 */
package com.quarovik.aiya.databinding;

import com.quarovik.basemodel.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.quarovik.aiya.R;

/**
 * Maps views only by id. No expression reads scvm, so the views are never changed by this binding.
 */
public class ActivityShoppingCentreBindingImpl extends ActivityShoppingCentreBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9, with the root at 0, which makes the ten slots passed to mapBindings.
    sViewsWithIds.put(R.id.view_status, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.editText, 3);
    sViewsWithIds.put(R.id.tv_search, 4);
    sViewsWithIds.put(R.id.linearLayout3, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
    sViewsWithIds.put(R.id.rv_products, 8);
    sViewsWithIds.put(R.id.empty_view_container, 9);
  }
  /**
   * Any nonzero value means a pass is pending; the constructor's invalidateAll replaces this
   * all-ones start value with 0x2.
   */
  private long mDirtyFlags = -1;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityShoppingCentreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: index 0 is the root LinearLayout and 1 to 9 are the ids in sViewsWithIds, which
    // mapBindings fills while walking root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityShoppingCentreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of watched local fields; none are registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[3]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (android.view.View) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) is the only bit this binding ever sets; any nonzero value keeps
        // hasPendingBindings true until executeBindings runs.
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
    // Any other variable id returns false, which tells the caller this layout has no such
    // variable.
    if (BR.scvm == variableId) {
      setScvm((com.quarovik.aiya.shops.ShoppingCentreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScvm(@Nullable com.quarovik.aiya.shops.ShoppingCentreViewModel Scvm) {
    // No dirty bit and no requestRebind here, because nothing in executeBindings depends on the
    // model.
    this.mScvm = Scvm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, so a pass changes no view and simply makes hasPendingBindings turn
      // false.
      mDirtyFlags = 0;
    }
  }
}
