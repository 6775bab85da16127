/*
 * Turns views inflated from the module's two layouts, the web-view fragment and the web-view
 * activity, into their binding objects. viewTypeIds maps each layout id to a local number, 1 or 2.
 * The switch picks the binding class by that number, and the view's tag must equal the layout's
 * expected tag string. LayoutIdHolder holds the reverse map from tag to layout id for getLayoutId,
 * and any other layout gives null.
 */
package com.dranotix.mobile.discovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityDiscoveryWebviewBinding;
import discovery.R;
import discoverybinding.FragmentDiscoveryWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Unknown layout ids read back as 0, so only a positive value marks a layout this mapper binds.
   */
  private static final SparseIntArray viewTypeIds = new SparseIntArray(2);

  static {
    viewTypeIds.put(R.layout.fragment_discovery_web_view, 1);
    viewTypeIds.put(R.layout.activity_discovery_webview, 2);
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, a view inflated from fragment_discovery_web_view maps to 1. With the tag
      // "layout/fragment_discovery_web_view_0" it yields FragmentDiscoveryWebViewBindingImpl; any
      // other tag throws IllegalArgumentException instead of returning null.
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/fragment_discovery_web_view_0".equals(tag)) {
            return new FragmentDiscoveryWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery_web_view is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_discovery_webview_0".equals(tag)) {
            return new ActivityDiscoveryWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_discovery_webview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdHolder.brIds.get(localId);
  }

  private static class LayoutIdHolder {
    /**
     * Keys are the same tag strings that getDataBinder checks, so a tag read from a bound view
     * resolves back to its layout id; null or unknown tags give 0.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put("layout/fragment_discovery_web_view_0", R.layout.fragment_discovery_web_view);
      layoutIds.put("layout/activity_discovery_webview_0", R.layout.activity_discovery_webview);
    }
  }

  private static class BrIdHolder {
    static final SparseArray<String> brIds = new SparseArray<String>(1);

    static {
      brIds.put(0, "_all");
    }
  }
}
