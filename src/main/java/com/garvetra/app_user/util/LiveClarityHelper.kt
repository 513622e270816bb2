/*
 * Holds one shared clarity choice, an Int starting at 2 (CLARITY_HEIGHT), which saveChooseClarity
 * overwrites and currentClarity reads back on the instance, created on first access.
 */
package com.garvetra.app_user.util

class LiveClarityHelper : Any() {
    var mCurrentClarity: Int = 2

    fun saveChooseClarity(chooseClarity: Int) {
        mCurrentClarity = chooseClarity
    }

    val currentClarity: Int
        get() = mCurrentClarity

    private object LiveClarityHolder {
        val holder: LiveClarityHelper = LiveClarityHelper()
    }

    companion object {
        const val CLARITY_BLUE_HEIGHT: Int = 0
        const val CLARITY_SUPER: Int = 1
        const val CLARITY_HEIGHT: Int = 2
        const val CLARITY_COMMON: Int = 3

        val instance: LiveClarityHelper
            get() = LiveClarityHolder.holder
    }
}
