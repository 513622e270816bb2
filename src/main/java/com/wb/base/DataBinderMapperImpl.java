/*
 * Resolves data binding for this module's two layouts. A layout resource id is mapped to a local
 * constant, the root view's tag is checked, and the matching BindingImpl is created. A null return
 * lets the binding runtime ask the mappers from collectDependencies. The inner lookup classes
 * translate layout tags to resource ids and BR ids to names.
 */
package com.wb.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wb.base.databinding.ActivityLiveDataReviewBindingImpl;
import com.wb.base.databinding.LayoutLivePusherInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data binding layouts to their binding classes; other layouts are left to the
 * mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLIVEDATAREVIEW = 1;

  private static final int LAYOUT_LAYOUTLIVEPUSHERINFO = 2;

  /**
   * SparseIntArray.get returns 0 for an unknown key, and the local constants start at 1. So "> 0"
   * below means "one of this module's layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.base.R.layout.activity_live_data_review, LAYOUT_ACTIVITYLIVEDATAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.base.R.layout.layout_live_pusher_info, LAYOUT_LAYOUTLIVEPUSHERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag written into the inflated layout must read exactly "layout/<name>_0". A missing
      // tag or any other value throws instead of binding the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVEDATAREVIEW: {
          if ("layout/activity_live_data_review_0".equals(tag)) {
            return new ActivityLiveDataReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_data_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEPUSHERINFO: {
          if ("layout/layout_live_pusher_info_0".equals(tag)) {
            return new LayoutLivePusherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_pusher_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not owned by this module, so another mapper can handle them.
    return null;
  }

  /**
   * Neither layout here is a merge layout built from several roots. For a known layout this checks
   * only the first view's tag and still returns null. Null or empty input also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // 0 is returned for a null tag or a tag not in the table below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in the BR name table. SparseArray.get yields null for an id outside 0..9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ordered list of the other mappers the runtime consults for layouts and BR ids not handled
    // here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selmevia.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR ids 0 to 9 mapped to their variable names. Id 0, "_all", stands for every variable.
   */
  private static class InnerBrLookup {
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

  /**
   * The reverse direction of getDataBinder: a root view tag mapped to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_live_data_review_0", com.wb.base.R.layout.activity_live_data_review);
      sKeys.put("layout/layout_live_pusher_info_0", com.wb.base.R.layout.layout_live_pusher_info);
    }
  }
}
