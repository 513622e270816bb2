/*
 * A report reason with an id and a name, plus a local checked flag.
 */
package com.garvetra.app_user.ui.live.common.msg

/**
 * 违规（举报）类型；is_check 为本地勾选状态
 */
class RepostEntity {
    var id: Int = 0
    var name: String? = null
    var is_check: Boolean = false
}
