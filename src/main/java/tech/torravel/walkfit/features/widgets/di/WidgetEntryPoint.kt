/*
 * Hilt entry point into the singleton graph for code that cannot use constructor injection, such
 * as the composable helper that fetches the start-activity class provider.
 */
package tech.torravel.walkfit.features.widgets.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.domain.providers.StartActivityClassProviderImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.GetDailyGoalsWidgetDataInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.GetStreakWidgetDataInteractorImpl

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface WidgetEntryPoint {
    /**
     * This returns the concrete class, which the composable helper hands out as the
     * StartActivityClassProvider interface.
     */
    fun getStartActivityClassProvider(): StartActivityClassProviderImpl

    fun getDailyGoalsWidgetDataInteractor(): GetDailyGoalsWidgetDataInteractorImpl

    fun getStreakWidgetDataInteractor(): GetStreakWidgetDataInteractorImpl
}
