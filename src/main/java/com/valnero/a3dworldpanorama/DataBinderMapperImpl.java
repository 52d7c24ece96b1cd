/*
 * Maps layout resource ids and root-view tags to the binding classes for nineteen activity
 * layouts, so the data binding runtime can get the matching ViewDataBinding for an inflated view.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a dense local code from 1 to 19.
 * getDataBinder switches on that code and checks the view's tag against the expected
 * "layout/..._0" string before constructing the binding. getLayoutId goes the other way through
 * InnerLayoutIdLookup, from a tag string back to the R.layout id. convertBrIdToString names
 * binding variable ids through InnerBrLookup, and collectDependencies supplies the base adapters
 * mapper alongside this one.
 */
package com.valnero.a3dworldpanorama;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.databinding.ActivityAboutBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityBaiduPanoramaBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityCountryAllListBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityCountryDetailListBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityCountryListBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityFirstBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityGoogleStreetBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityMainBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityOpinionBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityPanoramaListBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityPayVipBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityPoiViewBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityProtocolBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivitySearchAddressBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivitySearchPanoramaBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivitySettingBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityShareBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityVrListBindingImpl;
import com.valnero.a3dworldpanorama.databinding.ActivityWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and filled in static initializers, so every instance of this mapper
 * shares the same tables and holds no fields of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
   * treats a 0 result as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBAIDUPANORAMA = 2;

  private static final int LAYOUT_ACTIVITYCOUNTRYALLLIST = 3;

  private static final int LAYOUT_ACTIVITYCOUNTRYDETAILLIST = 4;

  private static final int LAYOUT_ACTIVITYCOUNTRYLIST = 5;

  private static final int LAYOUT_ACTIVITYFIRST = 6;

  private static final int LAYOUT_ACTIVITYGOOGLESTREET = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYOPINION = 9;

  private static final int LAYOUT_ACTIVITYPANORAMALIST = 10;

  private static final int LAYOUT_ACTIVITYPAYVIP = 11;

  private static final int LAYOUT_ACTIVITYPOIVIEW = 12;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 13;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 14;

  private static final int LAYOUT_ACTIVITYSEARCHPANORAMA = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  private static final int LAYOUT_ACTIVITYSHARE = 17;

  private static final int LAYOUT_ACTIVITYVRLIST = 18;

  private static final int LAYOUT_ACTIVITYWEB = 19;

  /**
   * Keyed by R.layout id and sized for exactly the nineteen entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_panorama, LAYOUT_ACTIVITYBAIDUPANORAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_all_list, LAYOUT_ACTIVITYCOUNTRYALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_detail_list, LAYOUT_ACTIVITYCOUNTRYDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_list, LAYOUT_ACTIVITYCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_street, LAYOUT_ACTIVITYGOOGLESTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opinion, LAYOUT_ACTIVITYOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_panorama_list, LAYOUT_ACTIVITYPANORAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_vip, LAYOUT_ACTIVITYPAYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poi_view, LAYOUT_ACTIVITYPOIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_address, LAYOUT_ACTIVITYSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_panorama, LAYOUT_ACTIVITYSEARCHPANORAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vr_list, LAYOUT_ACTIVITYVRLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never registered the lookup yields 0, the test fails and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout must carry a tag, and a null tag throws instead of returning null
      // because the layout id already says this mapper owns the view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_main maps to code 8, and a tag of "layout/activity_main_0"
      // builds an ActivityMainBindingImpl. Any other tag on a registered layout, such as
      // "layout/activity_main_1" or another layout's tag, reaches the throw in that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that is not a String compares false and
          // reaches the IllegalArgumentException rather than failing with a cast error.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUPANORAMA: {
          if ("layout/activity_baidu_panorama_0".equals(tag)) {
            return new ActivityBaiduPanoramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_panorama is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYALLLIST: {
          if ("layout/activity_country_all_list_0".equals(tag)) {
            return new ActivityCountryAllListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_all_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYDETAILLIST: {
          if ("layout/activity_country_detail_list_0".equals(tag)) {
            return new ActivityCountryDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYLIST: {
          if ("layout/activity_country_list_0".equals(tag)) {
            return new ActivityCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRST: {
          if ("layout/activity_first_0".equals(tag)) {
            return new ActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLESTREET: {
          if ("layout/activity_google_street_0".equals(tag)) {
            return new ActivityGoogleStreetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_street is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPINION: {
          if ("layout/activity_opinion_0".equals(tag)) {
            return new ActivityOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANORAMALIST: {
          if ("layout/activity_panorama_list_0".equals(tag)) {
            return new ActivityPanoramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYVIP: {
          if ("layout/activity_pay_vip_0".equals(tag)) {
            return new ActivityPayVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOIVIEW: {
          if ("layout/activity_poi_view_0".equals(tag)) {
            return new ActivityPoiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHADDRESS: {
          if ("layout/activity_search_address_0".equals(tag)) {
            return new ActivitySearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPANORAMA: {
          if ("layout/activity_search_panorama_0".equals(tag)) {
            return new ActivitySearchPanoramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_panorama is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVRLIST: {
          if ("layout/activity_vr_list_0".equals(tag)) {
            return new ActivityVrListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vr_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids, since each of the nineteen cases either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form receives several root views for one layout; a null or empty array returns
    // null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag there throws just as in the
      // single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout registered here is bound through this path. A registered id therefore passes the
      // tag check, then falls through the empty switch and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverses the tag check in getDataBinder, so "layout/activity_web_0" yields
    // R.layout.activity_web. The null test guards the unboxing because HashMap.get returns null
    // for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except 0, because InnerBrLookup holds a single entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper's own tables cover only the nineteen app layouts, so layouts from the base
    // adapters library are resolved through the one dependency added here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As nested classes, these holders are initialized only on first access, so their tables are
   * built the first time getLayoutId or convertBrIdToString needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data binding id _all, which stands for every variable of a binding at once.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 19 rounds up to a 32-bucket table whose 0.75 load-factor threshold of
     * 24 holds all nineteen entries without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the exact tag getDataBinder accepts for that layout. Adding or renaming a
      // layout means editing this table, the switch cases, INTERNAL_LAYOUT_ID_LOOKUP and the
      // LAYOUT_ constants together.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_baidu_panorama_0", R.layout.activity_baidu_panorama);
      sKeys.put("layout/activity_country_all_list_0", R.layout.activity_country_all_list);
      sKeys.put("layout/activity_country_detail_list_0", R.layout.activity_country_detail_list);
      sKeys.put("layout/activity_country_list_0", R.layout.activity_country_list);
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_google_street_0", R.layout.activity_google_street);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_opinion_0", R.layout.activity_opinion);
      sKeys.put("layout/activity_panorama_list_0", R.layout.activity_panorama_list);
      sKeys.put("layout/activity_pay_vip_0", R.layout.activity_pay_vip);
      sKeys.put("layout/activity_poi_view_0", R.layout.activity_poi_view);
      sKeys.put("layout/activity_protocol_0", R.layout.activity_protocol);
      sKeys.put("layout/activity_search_address_0", R.layout.activity_search_address);
      sKeys.put("layout/activity_search_panorama_0", R.layout.activity_search_panorama);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_vr_list_0", R.layout.activity_vr_list);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
    }
  }
}
