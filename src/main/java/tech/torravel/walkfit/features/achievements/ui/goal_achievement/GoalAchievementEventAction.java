/*
 * A no-argument callback that, each time it is invoked, sends one fixed GoalAchievementEvent to
 * the view model it holds, with eventType choosing which event.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.walkfit.features.achievements.ui.goal_achievement.model.GoalAchievementEvent;

public final class GoalAchievementEventAction implements Function0 {
    // 0 sends a back click, any other value sends screen loaded
    public final int eventType;
    /**
     * Receives the event on every invoke and is held for the life of this action.
     */
    public final GoalAchievementViewModel viewModel;

    public GoalAchievementEventAction(GoalAchievementViewModel goalAchievementViewModel, int eventType) {
        this.eventType = eventType;
        this.viewModel = goalAchievementViewModel;
    }

    @Override
    public final Object invoke() {
        // Example: eventType 0 sends BackClick, while 1 and -5 both fall through to default and
        // send ScreenLoaded.
        switch (eventType) {
            case 0: {
                GoalAchievementEvent.BackClick event = GoalAchievementEvent.BackClick.INSTANCE;
                this.viewModel.onEvent(event);
                // Returns Unit.INSTANCE because Function0.invoke must return an Object, as a
                // Kotlin lambda returning Unit does.
                return Unit.INSTANCE;
            }
            default: {
                GoalAchievementEvent.ScreenLoaded event = GoalAchievementEvent.ScreenLoaded.INSTANCE;
                this.viewModel.onEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}
