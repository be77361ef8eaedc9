/*
 * A saved-state ViewModel factory that ignores the requested class, key and handle and returns the
 * ViewModel built by the injected assisted factory, with the stored goal passed in.
 */
package tech.torravel.walkfit.features.achievements.ui.goal_achievement

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import tech.torravel.walkfit.features.achievements.di.ViewModelFactoryEntryPoint

/**
 *  Создаёт [GoalAchievementViewModel] с параметром stepsGoal через фабрику из [ViewModelFactoryEntryPoint].
 */
internal class GoalAchievementSavedStateFactory(
    private val stepsGoal: Int,
    private val entryPoint: ViewModelFactoryEntryPoint,
) : AbstractSavedStateViewModelFactory() {
    /**
     * Every request gets the same GoalAchievementViewModel type whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // The cast is unchecked, so asking for any other ViewModel class fails only later, where
        // the result is used as that type.
        @Suppress("UNCHECKED_CAST")
        return entryPoint.goalAchievementViewModelFactory().create(stepsGoal) as T
    }
}
