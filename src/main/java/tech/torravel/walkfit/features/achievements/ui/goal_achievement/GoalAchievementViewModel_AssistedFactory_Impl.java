/*
 * Implements GoalAchievementViewModel.AssistedFactory, whose create takes the steps goal as the
 * caller-supplied argument for a new view model.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GoalAchievementViewModel_AssistedFactory_Impl implements GoalAchievementViewModel.AssistedFactory {
    @Override
    public final GoalAchievementViewModel create(int stepsGoal) {
        throw null;
    }
}
