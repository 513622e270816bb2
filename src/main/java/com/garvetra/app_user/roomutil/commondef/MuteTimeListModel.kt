/*
 * Plain holder that pairs an id with a name, both mutable strings.
 */
package com.garvetra.app_user.roomutil.commondef

class MuteTimeListModel {
    var id = ""

    var name = ""
}
