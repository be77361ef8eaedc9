/*
 * Hilt entry point that hands out the assisted factories of the achievement screens' view models.
 * Callers use these factories to build each view model with runtime arguments that injection alone
 * cannot supply.
 */
package tech.torravel.walkfit.features.achievements.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsViewModel
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.GoalAchievementViewModel
import tech.torravel.walkfit.features.achievements.ui.share.award.AwardShareViewModel
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.CurrentStreakShareViewModel

/**
 * Kept internal, so only code in this module can get these factories.
 */
@EntryPoint
@InstallIn
internal interface ViewModelFactoryEntryPoint {

    fun currentStreakShareViewModelFactory(): CurrentStreakShareViewModel.AssistedFactory

    fun awardShareViewModelFactory(): AwardShareViewModel.AssistedFactory

    fun achievementsDetailsViewModelFactory(): AchievementsDetailsViewModel.AssistedFactory

    fun goalAchievementViewModelFactory(): GoalAchievementViewModel.AssistedFactory
}
