/*
 * Answers the data binding runtime's lookups from layout id or view tag to a binding, and from a
 * BR id to its name, for a module whose tables list no layouts. Because viewTypeIds is empty, both
 * getDataBinder overloads return null without reading any tag, and getLayoutId returns 0 for every
 * tag. Only BR id 0 has a name. Bindings can still come from the mapper that collectDependencies
 * reports.
 */
package com.dranotix.discoveryapi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Built empty and never filled, so get yields its default 0 for every layout id and the tag
   * checks below are never reached.
   */
  private static final SparseIntArray viewTypeIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is the only dependency this module reports to the runtime.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId)
  {
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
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
    final Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    // An unknown tag and a null tag both come back as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, so any other id gives null.
    return BrIdHolder.brIds.get(localId);
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrIdHolder {
    static final SparseArray<String> brIds = new SparseArray<String>(1);
    static {
      brIds.put(0, "_all");
    }
  }
}
