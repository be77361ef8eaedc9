/*
 * An MVI ViewModel for the goal-achievement screen. When the screen loads it logs an analytics
 * event carrying the goal and marks the achievement as shown. A back click or the end of the
 * animation emits a Close effect. It is built through an assisted factory, so stepsGoal comes in
 * at runtime while the tracker, interactor and dispatcher are injected.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement

import androidx.compose.runtime.Stable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.MarkGoalAchievedShowedInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.model.GoalAchievementEffect
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.model.GoalAchievementEvent
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.model.GoalAchievementState

@Stable
class GoalAchievementViewModel @AssistedInject constructor(
    @Assisted private val stepsGoal: Int,
    private val analyticsTracker: AppAnalyticsTracker,
    private val markGoalAchievedShowedInteractor: MarkGoalAchievedShowedInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<GoalAchievementState, GoalAchievementEvent, GoalAchievementEffect>(
    GoalAchievementState(stepsGoal, true),
    dispatcher,
) {

    /**
     * GoalAchievementSavedStateFactory gets this factory from the entry point and calls create
     * with the fragment's goal.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(@Assisted stepsGoal: Int): GoalAchievementViewModel
    }

    override fun ModificationScope.handleEvent() {
        when (event) {
            GoalAchievementEvent.ScreenLoaded -> {
                // With a goal of 10000, the event is sent with steps_goal_achieved set to 10000.
                analyticsTracker.trackEventWithParams("goal_achieved__screen__load", "steps_goal_achieved" to stepsGoal)
                // NonCancellable lets the mark finish even if the ViewModel scope is cancelled
                // because the screen closes right after loading.
                launch(context = NonCancellable) {
                    markGoalAchievedShowedInteractor.execute()
                }
            }
            // Both events close the screen, but only a back click first sets showPlayer to false,
            // which hides the player before Close is sent.
            GoalAchievementEvent.AnimationFinished,
            GoalAchievementEvent.BackClick,
            -> {
                if (event == GoalAchievementEvent.BackClick) changeState { it.copy(showPlayer = false) }
                sendEffect(GoalAchievementEffect.Close)
            }
        }
    }
}
