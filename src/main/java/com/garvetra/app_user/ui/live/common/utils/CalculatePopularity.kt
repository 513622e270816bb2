/*
 * Combines a live room's counters into one popularity score, reached through a lazily created
 * singleton.
 */
package com.garvetra.app_user.ui.live.common.utils

class CalculatePopularity private constructor() {
 /**
  * 计算人气
  */
 fun Calculate_popularity(
  mCurrentAudienceCount: Long,
  mLikeCount: Long,
  mDanmuCount: Long,
  giftcount: Long
 ): Long {
  // Likes use integer division, so 0 to 19 likes add nothing; 100 viewers, 45 likes, 10 danmu and
  // 3 gifts give 100 + 2 + 10 + 3 = 115.
  val popularity = mCurrentAudienceCount + mLikeCount / 20 + mDanmuCount + giftcount
  return popularity
 }

 companion object {
  /**
   * Volatile with the double check means other threads see only a fully built instance.
   */
  @Volatile
  private var singleton: CalculatePopularity? = null
  val instance: CalculatePopularity?
   get() {
    if (singleton == null) {
     synchronized(CalculatePopularity::class.java) {
      if (singleton == null) {
       singleton = CalculatePopularity()
      }
     }
    }
    return singleton
   }
 }
}
