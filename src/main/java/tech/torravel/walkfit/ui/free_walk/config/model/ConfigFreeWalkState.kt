/*
 * Immutable snapshot of the free-walk setup screen. It holds the selected goal type, one stored
 * goal for each type, the active flag, units and freemium status. Changing goalType leaves the
 * other goals in place.
 */
package tech.torravel.walkfit.ui.free_walk.config.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.fitapps_core.data.units.time.Minutes
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.enums.GoalType

@Immutable
data class ConfigFreeWalkState(
    val isActive: Boolean,
    val goalType: GoalType,
    val stepGoal: Int,
    val caloriesGoal: Int,
    val distanceGoal: Float,
    val timeGoal: Minutes,
    val units: Units,
    val isFreemium: Boolean,
) : MviState {
    companion object {
        /**
         * Starts on steps with 3,000 steps, 150 calories, distance 2, 30 minutes, imperial units,
         * inactive and not freemium.
         */
        val DEFAULT = ConfigFreeWalkState(
            isActive = false,
            goalType = GoalType.STEPS,
            stepGoal = 3_000,
            caloriesGoal = 150,
            distanceGoal = 2f,
            timeGoal = Minutes(30L),
            units = Units.IMPERIAL,
            isFreemium = false,
        )
    }
}
