/*
 * Lists the data-less events the goal achievement screen can receive: screen load, back click and
 * animation end; being sealed, a when over them can be exhaustive.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface GoalAchievementEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : GoalAchievementEvent

    @Immutable
    data object BackClick : GoalAchievementEvent

    @Immutable
    data object AnimationFinished : GoalAchievementEvent
}
