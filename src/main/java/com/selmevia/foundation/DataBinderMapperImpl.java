/*
 * Data binding calls this mapper to get a binding from a view and layout id, or a layout id from a
 * tag. A layout resource id is first turned into a small local id, and then the root's tag picks
 * the binding class. The two nested tables give the reverse maps, from tag to layout id and from
 * BR id to property name.
 */
package com.selmevia.foundation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.databinding.DialogCommonPopBindingImpl;
import com.selmevia.foundation.databinding.ItemEmptyDataBottomViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data binding layouts to their binding classes; other layouts are left to the
 * mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not from this module.
   */
  private static final int LAYOUT_DIALOGCOMMONPOP = 1;

  private static final int LAYOUT_ITEMEMPTYDATABOTTOMVIEW = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selmevia.foundation.R.layout.dialog_common_pop, LAYOUT_DIALOGCOMMONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selmevia.foundation.R.layout.item_empty_data_bottom_view, LAYOUT_ITEMEMPTYDATABOTTOMVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module yields 0 here, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to any binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCOMMONPOP: {
          // Only the _0 tag is accepted; a view tagged layout/dialog_common_pop_1, for example,
          // throws.
          if ("layout/dialog_common_pop_0".equals(tag)) {
            return new DialogCommonPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYDATABOTTOMVIEW: {
          if ("layout/item_empty_data_bottom_view_0".equals(tag)) {
            return new ItemEmptyDataBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_data_bottom_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After the check the method returns null for every
      // layout id, including this module's.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0, _all, stands for all properties; ids 1 to 9 follow the names in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarUrl");
      sKeys.put(2, "choosePosition");
      sKeys.put(3, "dataIsEmpty");
      sKeys.put(4, "listener");
      sKeys.put(5, "liveName");
      sKeys.put(6, "model");
      sKeys.put(7, "nickName");
      sKeys.put(8, "showLiveTime");
      sKeys.put(9, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tags checked in getDataBinder; for example,
     * getLayoutId("layout/dialog_common_pop_0") returns the dialog_common_pop layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_common_pop_0", com.selmevia.foundation.R.layout.dialog_common_pop);
      sKeys.put("layout/item_empty_data_bottom_view_0", com.selmevia.foundation.R.layout.item_empty_data_bottom_view);
    }
  }
}
