/*
 * Lets the data-binding runtime turn a layout resource id plus an inflated root view into the
 * matching binding object, turn a root tag string back into a layout id, and turn a BR index into
 * a variable name. getDataBinder first narrows the resource id to a local constant from 1 to 23
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root's tag against the one string that
 * layout accepts before constructing the Impl class. getLayoutId runs the other way through
 * InnerLayoutIdLookup, so the tag strings there and in the switch must stay identical.
 * collectDependencies hands back the base library's mapper so it can be merged next to this one.
 */
package com.quarovik.aiya;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarovik.aiya.databinding.ActivityDetailsBindingImpl;
import com.quarovik.aiya.databinding.ActivityGuanYuBindingImpl;
import com.quarovik.aiya.databinding.ActivityHomePageNineSquareGridBindingImpl;
import com.quarovik.aiya.databinding.ActivityLoginBindingImpl;
import com.quarovik.aiya.databinding.ActivityLogoutBindingImpl;
import com.quarovik.aiya.databinding.ActivityMainBindingImpl;
import com.quarovik.aiya.databinding.ActivityOrderBindingImpl;
import com.quarovik.aiya.databinding.ActivitySettingsBindingImpl;
import com.quarovik.aiya.databinding.ActivityShoppingCentreBindingImpl;
import com.quarovik.aiya.databinding.ActivitySplashBindingImpl;
import com.quarovik.aiya.databinding.ActivityStoreDetailsBindingImpl;
import com.quarovik.aiya.databinding.ActivityWebViewBindingImpl;
import com.quarovik.aiya.databinding.FragmentCartBindingImpl;
import com.quarovik.aiya.databinding.FragmentDetailsBindingImpl;
import com.quarovik.aiya.databinding.FragmentHomeBindingImpl;
import com.quarovik.aiya.databinding.FragmentMineBindingImpl;
import com.quarovik.aiya.databinding.FragmentStoreDetailsBindingImpl;
import com.quarovik.aiya.databinding.ItemCartBindingImpl;
import com.quarovik.aiya.databinding.ItemFilterBindingImpl;
import com.quarovik.aiya.databinding.ItemHospitalBindingImpl;
import com.quarovik.aiya.databinding.ItemMyPageBindingImpl;
import com.quarovik.aiya.databinding.ItemOrderBindingImpl;
import com.quarovik.aiya.databinding.ItemProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the app's 23 data-binding layouts to their binding classes, by layout resource id or by
 * root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 23, one per layout, and are used only as keys for the switch in
   * getDataBinder. They must stay above 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for
   * a layout it does not hold.
   */
  private static final int LAYOUT_ACTIVITYDETAILS = 1;

  private static final int LAYOUT_ACTIVITYGUANYU = 2;

  private static final int LAYOUT_ACTIVITYHOMEPAGENINESQUAREGRID = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYLOGOUT = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYORDER = 7;

  private static final int LAYOUT_ACTIVITYSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYSHOPPINGCENTRE = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYSTOREDETAILS = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_FRAGMENTCART = 13;

  private static final int LAYOUT_FRAGMENTDETAILS = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_FRAGMENTSTOREDETAILS = 17;

  private static final int LAYOUT_ITEMCART = 18;

  private static final int LAYOUT_ITEMFILTER = 19;

  private static final int LAYOUT_ITEMHOSPITAL = 20;

  private static final int LAYOUT_ITEMMYPAGE = 21;

  private static final int LAYOUT_ITEMORDER = 22;

  /**
   * This is the highest local id and equals the number of layouts, the same 23 given as the
   * starting capacity of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMPRODUCT = 23;

  /**
   * Maps R.layout ids to the small local constants 1..23 for the switch. Any layout not listed here
   * reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each R.layout id gets its own local constant. A layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup, or binding it ends in null from the
    // switch and 0 from getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_guan_yu, LAYOUT_ACTIVITYGUANYU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_home_page_nine_square_grid, LAYOUT_ACTIVITYHOMEPAGENINESQUAREGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_shopping_centre, LAYOUT_ACTIVITYSHOPPINGCENTRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_store_details, LAYOUT_ACTIVITYSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.fragment_store_details, LAYOUT_FRAGMENTSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.item_hospital, LAYOUT_ITEMHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.item_my_page, LAYOUT_ITEMMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quarovik.aiya.R.layout.item_product, LAYOUT_ITEMPRODUCT);
  }

  /**
   * A layoutId that is not one of the 23 layouts here returns null rather than throwing. For a
   * known layout, a root without a tag throws RuntimeException and a wrong tag throws
   * IllegalArgumentException. Example: R.layout.activity_login maps to 4, which selects case
   * LAYOUT_ACTIVITYLOGIN, and only the tag layout/activity_login_0 yields an
   * ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so the test below also serves as the
    // unknown-layout check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so a view from some other layout that has
      // no tag gets null back instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. For any id found in the lookup, control
      // never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILS: {
          // equals on the constant string also rejects a tag that is not a String at all, such as
          // an Integer set on the view, and sends it to the exception below.
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          // The message carries the received tag, which shows whether a view from the wrong layout
          // was passed in.
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUANYU: {
          if ("layout/activity_guan_yu_0".equals(tag)) {
            return new ActivityGuanYuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guan_yu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGENINESQUAREGRID: {
          if ("layout/activity_home_page_nine_square_grid_0".equals(tag)) {
            return new ActivityHomePageNineSquareGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page_nine_square_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCENTRE: {
          if ("layout/activity_shopping_centre_0".equals(tag)) {
            return new ActivityShoppingCentreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_centre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREDETAILS: {
          if ("layout/activity_store_details_0".equals(tag)) {
            return new ActivityStoreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new FragmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // Fragment and item layouts follow the same rule as activities; the view must be the
          // inflated root carrying that layout's tag.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREDETAILS: {
          if ("layout/fragment_store_details_0".equals(tag)) {
            return new FragmentStoreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCART: {
          if ("layout/item_cart_0".equals(tag)) {
            return new ItemCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOSPITAL: {
          if ("layout/item_hospital_0".equals(tag)) {
            return new ItemHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPAGE: {
          if ("layout/item_my_page_0".equals(tag)) {
            return new ItemMyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          // This is the last of the 23 cases, matching the highest local constant.
          if ("layout/item_product_0".equals(tag)) {
            return new ItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * A null or empty array gives null. For a known layout, views[0] must carry a tag or
   * RuntimeException is thrown. Otherwise the method returns null, since no binding is built from
   * an array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the reverse direction from the tag check. Example: the tag layout/item_order_0 gives
   * R.layout.item_order, while a null or unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and the ternary turns that into 0 rather than
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the index up in InnerBrLookup, where 12 gives lvm. An index outside 0 to 24 gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list holding a new base-library mapper is built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.quarovik.basemodel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that, by Java class initialisation rules, the 25-entry table is built only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // The entries after index 0 are in ascending string order, so each name's index is its
      // position in that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "bannerItem");
      sKeys.put(2, "cvm");
      sKeys.put(3, "data");
      sKeys.put(4, "dvm");
      sKeys.put(5, "fdvm");
      sKeys.put(6, "fsdvm");
      sKeys.put(7, "gyvm");
      sKeys.put(8, "hpvm");
      sKeys.put(9, "hvm");
      sKeys.put(10, "info");
      sKeys.put(11, "item");
      sKeys.put(12, "lvm");
      sKeys.put(13, "mvm");
      sKeys.put(14, "oResult");
      sKeys.put(15, "ovm");
      sKeys.put(16, "position");
      sKeys.put(17, "product");
      sKeys.put(18, "result");
      sKeys.put(19, "scvm");
      sKeys.put(20, "sdvm");
      sKeys.put(21, "svm");
      sKeys.put(22, "viewModel");
      sKeys.put(23, "vm");
      sKeys.put(24, "wvvm");
    }
  }

  /**
   * Read only by getLayoutId, and likewise built on first use. Each key must equal, character for
   * character, the string the matching case in getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_details_0", com.quarovik.aiya.R.layout.activity_details);
      sKeys.put("layout/activity_guan_yu_0", com.quarovik.aiya.R.layout.activity_guan_yu);
      sKeys.put("layout/activity_home_page_nine_square_grid_0", com.quarovik.aiya.R.layout.activity_home_page_nine_square_grid);
      sKeys.put("layout/activity_login_0", com.quarovik.aiya.R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", com.quarovik.aiya.R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", com.quarovik.aiya.R.layout.activity_main);
      sKeys.put("layout/activity_order_0", com.quarovik.aiya.R.layout.activity_order);
      sKeys.put("layout/activity_settings_0", com.quarovik.aiya.R.layout.activity_settings);
      sKeys.put("layout/activity_shopping_centre_0", com.quarovik.aiya.R.layout.activity_shopping_centre);
      sKeys.put("layout/activity_splash_0", com.quarovik.aiya.R.layout.activity_splash);
      sKeys.put("layout/activity_store_details_0", com.quarovik.aiya.R.layout.activity_store_details);
      sKeys.put("layout/activity_web_view_0", com.quarovik.aiya.R.layout.activity_web_view);
      sKeys.put("layout/fragment_cart_0", com.quarovik.aiya.R.layout.fragment_cart);
      sKeys.put("layout/fragment_details_0", com.quarovik.aiya.R.layout.fragment_details);
      sKeys.put("layout/fragment_home_0", com.quarovik.aiya.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.quarovik.aiya.R.layout.fragment_mine);
      sKeys.put("layout/fragment_store_details_0", com.quarovik.aiya.R.layout.fragment_store_details);
      sKeys.put("layout/item_cart_0", com.quarovik.aiya.R.layout.item_cart);
      sKeys.put("layout/item_filter_0", com.quarovik.aiya.R.layout.item_filter);
      sKeys.put("layout/item_hospital_0", com.quarovik.aiya.R.layout.item_hospital);
      sKeys.put("layout/item_my_page_0", com.quarovik.aiya.R.layout.item_my_page);
      sKeys.put("layout/item_order_0", com.quarovik.aiya.R.layout.item_order);
      sKeys.put("layout/item_product_0", com.quarovik.aiya.R.layout.item_product);
    }
  }
}
