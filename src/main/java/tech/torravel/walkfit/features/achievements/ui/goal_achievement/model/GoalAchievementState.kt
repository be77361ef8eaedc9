/*
 * Holds the goal achievement screen state: the steps goal and whether the player is shown.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class GoalAchievementState(
    val stepsGoal: Int,
    val showPlayer: Boolean,
) : MviState
