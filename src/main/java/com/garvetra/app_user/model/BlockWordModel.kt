/*
 * Mutable holder for a live id, room id and blocked-word list.
 */
package com.garvetra.app_user.model

class BlockWordModel {
    var liveId: String = ""
    var roomId: String = ""
    var blockWords = arrayListOf<String>()
}
