/*
 * Defines an effect type for the goal achievement screen, with Close as a data-less object.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
interface GoalAchievementEffect : MviEffect {
    data object Close : GoalAchievementEffect
}
