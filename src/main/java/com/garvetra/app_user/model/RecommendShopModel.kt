/*
 * Serializable shop record in which every field, coordinates and rating included, is a string that
 * defaults to empty.
 */
package com.garvetra.app_user.model

import java.io.Serializable

class RecommendShopModel: Serializable {
    var id = ""
    var storeName = ""
    var averagePrice = ""
    var storeAvatar = ""
    var longitude = ""
    var latitude = ""
    var distance = ""
    var commentStar = ""
    var detailAddress = ""
}
