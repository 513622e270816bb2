/*
 * Holds one shared, lazily created list of featured goods that screens such as
 * CommodityPurchaseFragment read.
 */
package com.garvetra.app_user.ui.live.common.utils

import com.garvetra.app_user.ui.live.common.msg.GetFeaturedEntity
import java.util.ArrayList

class LiveGoodsBean private constructor() {
 var dynamicModels = ArrayList<GetFeaturedEntity>()

 fun clear() {
  // Empties the list in place, so every holder of this reference sees it empty.
  dynamicModels.clear()
 }

 companion object {
  @Volatile
  private var singleton: LiveGoodsBean? = null
  val instance: LiveGoodsBean?
   get() {
    if (singleton == null) {
     synchronized(LiveGoodsBean::class.java) {
      if (singleton == null) {
       singleton = LiveGoodsBean()
      }
     }
    }
    return singleton
   }
 }
}
