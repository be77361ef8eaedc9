package tech.torravel.walkfit.ui.workouts.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * Represents the UI state of the Workouts screen.
 *
 * @property selectedTabType Currently selected tab type (challenges or workouts).
 */
@Immutable
data class WorkoutsState(
    val selectedTabType: WorkoutTabType
) : MviState
