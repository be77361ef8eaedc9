package tech.torravel.walkfit.domain.model

import com.google.android.play.core.install.model.AppUpdateType

sealed class WalkUpdateType(@AppUpdateType val code: Int) {
    /** The Play Core update type that this value asks for. */
    val androidType: Int get() = code

    data object Flexible : WalkUpdateType(AppUpdateType.FLEXIBLE)
    data object Immediate : WalkUpdateType(AppUpdateType.IMMEDIATE)

    /**
     * -1 is not an AppUpdateType value, so None carries a code that names no update type.
     */
    data object None : WalkUpdateType(-1)
}
