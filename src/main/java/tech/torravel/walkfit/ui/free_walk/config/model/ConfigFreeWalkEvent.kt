/*
 * Inputs to the free-walk setup screen's MVI flow are screen load, loaded data, tab picks, goal
 * edits, the active toggle, start and unlock taps. Each goal type has its own change event, whose
 * value has the same type as that goal's field in the state.
 */
package tech.torravel.walkfit.ui.free_walk.config.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.fitapps_core.data.units.time.Minutes
import tech.torravel.walkfit.models.history.activities.enums.GoalType

@Stable
sealed interface ConfigFreeWalkEvent : MviEvent {

    @Immutable
    data object ScreenLoad : ConfigFreeWalkEvent

    @Immutable
    data class DataLoaded(val updatedState: ConfigFreeWalkState) : ConfigFreeWalkEvent

    @Immutable
    data class TabClicked(val type: GoalType) : ConfigFreeWalkEvent

    @Immutable
    data class StepGoalChanged(val goal: Int) : ConfigFreeWalkEvent

    @Immutable
    data class CaloriesGoalChanged(val goal: Int) : ConfigFreeWalkEvent

    /**
     * Distance is the only fractional goal, so it is a Float.
     */
    @Immutable
    data class DistanceGoalChanged(val goal: Float) : ConfigFreeWalkEvent

    @Immutable
    data class TimeGoalChanged(val goal: Minutes) : ConfigFreeWalkEvent

    @Immutable
    data class ActiveCheckChanged(val isActive: Boolean) : ConfigFreeWalkEvent

    @Immutable
    object StartFreeWalk : ConfigFreeWalkEvent

    @Immutable
    data object UnlockClicked : ConfigFreeWalkEvent
}
