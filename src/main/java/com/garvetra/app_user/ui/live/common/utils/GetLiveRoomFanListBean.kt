/*
 * Fetches a live room's fan list through DynamicApi and hands the parsed entities to a caller's
 * callback. get_fan_list stores the callback, builds the API object with a response handler, then
 * starts the request; parsing and the callback happen later, inside that handler. The singleton
 * keeps the most recently parsed list and callback, so each new call replaces both.
 */
package com.garvetra.app_user.ui.live.common.utils

import android.content.Context
import com.blankj.utilcode.util.JsonUtils
import com.garvetra.app_user.http.ApiHelper
import com.garvetra.app_user.http.BaseRestApi
import com.garvetra.app_user.ui.dynamic.api.DynamicApi
import com.garvetra.app_user.ui.live.common.msg.LiveRoomFanListEntity
import function.callback.ICallback1
import function.utils.JSONUtils
import java.util.ArrayList

class GetLiveRoomFanListBean private constructor() {
 var callback: callbackdata? = null

 interface callbackdata {
  fun callback(liveRoomFanListEntities: ArrayList<LiveRoomFanListEntity>)
 }

 var liveRoomFanListEntities = ArrayList<LiveRoomFanListEntity>()

 fun get_fan_list(context: Context, liveId: String, type: Boolean, rows: Int, callback: callbackdata?) {
  // The handler below calls the parameter, not this field, so a later call changing the field does
  // not redirect an earlier pending request.
  this.callback = callback
  val dynamicApi = DynamicApi(context, ICallback1<BaseRestApi> { restApi ->
   if (ApiHelper.filterError(restApi)) {
    val jsonArray = JsonUtils.getJSONArray(restApi.responseData, "data", null)
    // Replaces the stored list with a new one rather than appending, and the cast requires
    // getObjectList to return an ArrayList.
    liveRoomFanListEntities = JSONUtils.getObjectList(jsonArray, LiveRoomFanListEntity::class.java) as ArrayList<LiveRoomFanListEntity>
    // A null callback is allowed; the parsed list is then only kept in the field.
    if (callback != null) {
     callback.callback(liveRoomFanListEntities)
    }
   }
  })
  dynamicApi.get_fan_list(liveId, type, rows)
 }

 companion object {
  @Volatile
  private var singleton: GetLiveRoomFanListBean? = null
  val instance: GetLiveRoomFanListBean?
   get() {
    if (singleton == null) {
     synchronized(GetLiveRoomFanListBean::class.java) {
      if (singleton == null) {
       singleton = GetLiveRoomFanListBean()
      }
     }
    }
    return singleton
   }
 }
}
