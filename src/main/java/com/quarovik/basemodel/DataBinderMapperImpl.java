/*
 * getDataBinder maps the R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local LAYOUT_*
 * constant, checks the root view's tag against the expected string and constructs the matching
 * binding. getLayoutId runs the other way, from tag back to layout id, and convertBrIdToString
 * turns a BR id into a variable name. All three lookup tables are filled in static initializers,
 * so they are ready before any method can read them.
 */
package com.quarovik.basemodel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarovik.basemodel.databinding.ItemBannerBindingImpl;
import com.quarovik.basemodel.databinding.ViewBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's data-binding layouts to their generated binding classes, by layout
 * resource id or by root view tag. fragment_example stays out of the build (README).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTEXAMPLE = 1;

  private static final int LAYOUT_ITEMBANNER = 2;

  private static final int LAYOUT_VIEWBANNER = 3;

  /**
   * Values are local constants starting at 1, since SparseIntArray.get returns 0 for a key it
   * lacks.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.basemodel.R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.basemodel.R.layout.view_banner, LAYOUT_VIEWBANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local id of 0 means the layout is not one of these, so the method returns null
    // without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases use local constants because R.layout fields are not final and so cannot be case
      // labels.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBANNER: {
          // A known layout whose tag differs from this exact string throws rather than yielding
          // null.
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBANNER: {
          if ("layout/view_banner_0".equals(tag)) {
            return new ViewBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the tag of views[0] is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/view_banner_0" gives R.layout.view_banner; an unlisted tag has no entry, so
    // 0 is returned, the same as for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 23 gives "vm"; an id with no entry, such as 2, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list holds one mapper, the androidx base-adapters one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds three entries, 0, 1 and 23, matching BR._all, BR.bannerItem and BR.vm.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bannerItem");
      sKeys.put(23, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_banner_0", com.quarovik.basemodel.R.layout.item_banner);
      sKeys.put("layout/view_banner_0", com.quarovik.basemodel.R.layout.view_banner);
    }
  }
}
