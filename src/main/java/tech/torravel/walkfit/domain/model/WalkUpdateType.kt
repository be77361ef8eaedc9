package tech.torravel.walkfit.domain.model

import com.google.android.play.core.install.model.AppUpdateType

sealed class WalkUpdateType(@AppUpdateType val code: Int) {
    class Flexible protected constructor() : WalkUpdateType(AppUpdateType.FLEXIBLE)
    class Immediate(code: Int) : WalkUpdateType(code) {
        companion object {
            val IMMEDIATE = Immediate(AppUpdateType.IMMEDIATE)
        }
    }

    class None(code: Int) : WalkUpdateType(code) {
        companion object {
            /**
             * -1 is not an AppUpdateType value, so NONE carries a code that names no update type.
             */
            val NONE = None(-1)
        }
    }
}
