/*
 * Resolves data-binding classes for this module's sixteen layouts. getDataBinder turns an R.layout
 * id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString maps binding-variable ids to names through InnerBrLookup. All three tables
 * are filled once in static initializers and only read afterwards. collectDependencies supplies
 * mappers from other packages so layouts not listed here can be resolved by them.
 */
package com.garvetra.app_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.databinding.ActivityAudienceBindingImpl;
import com.garvetra.app_user.databinding.ActivityBlockWordSetBindingImpl;
import com.garvetra.app_user.databinding.ActivityCameraAnchorBindingImpl;
import com.garvetra.app_user.databinding.ActivityLiveEndBindingImpl;
import com.garvetra.app_user.databinding.ActivityVideoIntroBindingImpl;
import com.garvetra.app_user.databinding.DialogGiftBindingImpl;
import com.garvetra.app_user.databinding.DialogItemGiftBindingImpl;
import com.garvetra.app_user.databinding.DialogItemMuteListBindingImpl;
import com.garvetra.app_user.databinding.DialogLiveClarityChooseBindingImpl;
import com.garvetra.app_user.databinding.DialogLiveMoreBindingImpl;
import com.garvetra.app_user.databinding.DialogLiveReportBindingImpl;
import com.garvetra.app_user.databinding.DialogLiveSetBindingImpl;
import com.garvetra.app_user.databinding.DialogLiveUserInfoBindingImpl;
import com.garvetra.app_user.databinding.DialogMuteListBindingImpl;
import com.garvetra.app_user.databinding.GoodsItemGiftHintBindingImpl;
import com.garvetra.app_user.databinding.LiveItemGiftBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free
   * to mean "layout not handled here"; each value must stay distinct and have a matching case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAUDIENCE = 1;

  private static final int LAYOUT_ACTIVITYBLOCKWORDSET = 2;

  private static final int LAYOUT_ACTIVITYCAMERAANCHOR = 3;

  private static final int LAYOUT_ACTIVITYLIVEEND = 4;

  private static final int LAYOUT_ACTIVITYVIDEOINTRO = 5;

  private static final int LAYOUT_DIALOGGIFT = 6;

  private static final int LAYOUT_DIALOGITEMGIFT = 7;

  private static final int LAYOUT_DIALOGITEMMUTELIST = 8;

  private static final int LAYOUT_DIALOGLIVECLARITYCHOOSE = 9;

  private static final int LAYOUT_DIALOGLIVEMORE = 10;

  private static final int LAYOUT_DIALOGLIVEREPORT = 11;

  private static final int LAYOUT_DIALOGLIVESET = 12;

  private static final int LAYOUT_DIALOGLIVEUSERINFO = 13;

  private static final int LAYOUT_DIALOGMUTELIST = 14;

  private static final int LAYOUT_GOODSITEMGIFTHINT = 15;

  private static final int LAYOUT_LIVEITEMGIFT = 16;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants; the initial capacity of 16 matches
   * the sixteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Adding a layout needs four matching edits: a new constant, an entry here, a switch case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. Without the entry here, getDataBinder
    // returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audience, LAYOUT_ACTIVITYAUDIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_word_set, LAYOUT_ACTIVITYBLOCKWORDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_anchor, LAYOUT_ACTIVITYCAMERAANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_end, LAYOUT_ACTIVITYLIVEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_intro, LAYOUT_ACTIVITYVIDEOINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_gift, LAYOUT_DIALOGITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_mute_list, LAYOUT_DIALOGITEMMUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_clarity_choose, LAYOUT_DIALOGLIVECLARITYCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_more, LAYOUT_DIALOGLIVEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_report, LAYOUT_DIALOGLIVEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_set, LAYOUT_DIALOGLIVESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_user_info, LAYOUT_DIALOGLIVEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mute_list, LAYOUT_DIALOGMUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_gift_hint, LAYOUT_GOODSITEMGIFTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_item_gift, LAYOUT_LIVEITEMGIFT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an R.layout id that was never put into the table yields 0. The method then skips
    // the tag check and returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here. A missing tag on such a view is an error and
      // throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every LAYOUT_ value has a case that either returns or throws, so a positive index never
      // falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIENCE: {
          // equals is called on the literal, so a tag that is not a String, or a String with
          // another suffix, fails the match and reaches the exception below instead of causing a
          // cast error.
          if ("layout/activity_audience_0".equals(tag)) {
            return new ActivityAudienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audience is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOCKWORDSET: {
          if ("layout/activity_block_word_set_0".equals(tag)) {
            return new ActivityBlockWordSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block_word_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAANCHOR: {
          if ("layout/activity_camera_anchor_0".equals(tag)) {
            return new ActivityCameraAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEEND: {
          if ("layout/activity_live_end_0".equals(tag)) {
            return new ActivityLiveEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOINTRO: {
          if ("layout/activity_video_intro_0".equals(tag)) {
            return new ActivityVideoIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFT: {
          if ("layout/dialog_gift_0".equals(tag)) {
            return new DialogGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMGIFT: {
          if ("layout/dialog_item_gift_0".equals(tag)) {
            return new DialogItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMMUTELIST: {
          if ("layout/dialog_item_mute_list_0".equals(tag)) {
            return new DialogItemMuteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_mute_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECLARITYCHOOSE: {
          if ("layout/dialog_live_clarity_choose_0".equals(tag)) {
            return new DialogLiveClarityChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_clarity_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEMORE: {
          if ("layout/dialog_live_more_0".equals(tag)) {
            return new DialogLiveMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEREPORT: {
          if ("layout/dialog_live_report_0".equals(tag)) {
            return new DialogLiveReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVESET: {
          if ("layout/dialog_live_set_0".equals(tag)) {
            return new DialogLiveSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_set is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEUSERINFO: {
          if ("layout/dialog_live_user_info_0".equals(tag)) {
            return new DialogLiveUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUTELIST: {
          if ("layout/dialog_mute_list_0".equals(tag)) {
            return new DialogMuteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mute_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEMGIFTHINT: {
          if ("layout/goods_item_gift_hint_0".equals(tag)) {
            return new GoodsItemGiftHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item_gift_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMGIFT: {
          if ("layout/live_item_gift_0".equals(tag)) {
            return new LiveItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_gift is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; after this only views[0] is inspected.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a missing tag is checked here. No case builds a binding, so this method either throws
      // or returns null for every input.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_gift_0" returns R.layout.dialog_gift, while "layout/dialog_gift_1"
    // is not a key, so tmpVal is null and the result is 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 9, so callers receive null for unknown
    // ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added. Each call builds new instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.selmevia.foundation.DataBinderMapperImpl());
    result.add(new com.wb.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0 is "_all", and the remaining names follow in alphabetical order at ids 1 to 9. As a
   * nested class, its table is built on first access to sKeys, not when the outer class loads.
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
   * Inverse of the tag checks in getDataBinder. Each key must equal the string tested there for
   * the same layout, otherwise getLayoutId and getDataBinder disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys keep the "layout/" prefix and "_0" suffix, and values are the same R.layout ids used
      // as keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_audience_0", com.garvetra.app_user.R.layout.activity_audience);
      sKeys.put("layout/activity_block_word_set_0", com.garvetra.app_user.R.layout.activity_block_word_set);
      sKeys.put("layout/activity_camera_anchor_0", com.garvetra.app_user.R.layout.activity_camera_anchor);
      sKeys.put("layout/activity_live_end_0", com.garvetra.app_user.R.layout.activity_live_end);
      sKeys.put("layout/activity_video_intro_0", com.garvetra.app_user.R.layout.activity_video_intro);
      sKeys.put("layout/dialog_gift_0", com.garvetra.app_user.R.layout.dialog_gift);
      sKeys.put("layout/dialog_item_gift_0", com.garvetra.app_user.R.layout.dialog_item_gift);
      sKeys.put("layout/dialog_item_mute_list_0", com.garvetra.app_user.R.layout.dialog_item_mute_list);
      sKeys.put("layout/dialog_live_clarity_choose_0", com.garvetra.app_user.R.layout.dialog_live_clarity_choose);
      sKeys.put("layout/dialog_live_more_0", com.garvetra.app_user.R.layout.dialog_live_more);
      sKeys.put("layout/dialog_live_report_0", com.garvetra.app_user.R.layout.dialog_live_report);
      sKeys.put("layout/dialog_live_set_0", com.garvetra.app_user.R.layout.dialog_live_set);
      sKeys.put("layout/dialog_live_user_info_0", com.garvetra.app_user.R.layout.dialog_live_user_info);
      sKeys.put("layout/dialog_mute_list_0", com.garvetra.app_user.R.layout.dialog_mute_list);
      sKeys.put("layout/goods_item_gift_hint_0", com.garvetra.app_user.R.layout.goods_item_gift_hint);
      sKeys.put("layout/live_item_gift_0", com.garvetra.app_user.R.layout.live_item_gift);
    }
  }
}
