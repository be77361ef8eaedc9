/*
 * Holds the workouts screen state, which is only the currently selected tab.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class WorkoutsState(
    val selectedTabType: WorkoutTabType
) : MviState
