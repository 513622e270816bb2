/*
 * Mutable id and name pair, both defaulting to empty strings.
 */
package com.garvetra.app_user.model

class LiveReportModel {
    var id = ""
    var name = ""
}
