/*
 * Immutable MVI state holding only the currently selected ActivityType.
 */
package tech.torravel.walkfit.features.statistics.ui.activity.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.features.statistics.models.enums.ActivityType

@Immutable
data class ActivityState(
    val selectedType: ActivityType,
) : MviState {
    companion object {
        /**
         * Initial value, which selects the Statistics type before any event changes it.
         */
        val DEFAULT = ActivityState(
            selectedType = ActivityType.Statistics,
        )
    }
}
