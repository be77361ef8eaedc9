/*
 * Lists the inputs the workouts view model accepts: a page swipe, a tab click or a direct screen
 * request. Each carries the target tab, and the view model treats all three the same way.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
sealed interface WorkoutsEvent : MviEvent {

    @Immutable
    data class PageSwipe(val type: WorkoutTabType) : WorkoutsEvent
    @Immutable
    data class TabClick(val type: WorkoutTabType) : WorkoutsEvent
    @Immutable
    data class SetScreen(val type: WorkoutTabType) : WorkoutsEvent

}
