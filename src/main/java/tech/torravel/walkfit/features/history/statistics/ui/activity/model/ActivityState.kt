/*
 * Holds the activity screen's UI state: the selected ActivityType and the isFreemium flag.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.features.history.statistics.models.enums.ActivityType

@Immutable
data class ActivityState(
    val selectedType: ActivityType,
    val isFreemium: Boolean,
) : MviState {
    companion object {
        /**
         * Starting state before any event arrives: Statistics is selected and isFreemium is off.
         */
        val DEFAULT = ActivityState(
            selectedType = ActivityType.Statistics,
            isFreemium = false
        )
    }
}
