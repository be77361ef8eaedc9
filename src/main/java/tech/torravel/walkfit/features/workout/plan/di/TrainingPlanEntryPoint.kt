/*
 * Lets code without constructor injection fetch TrainingPlanNavigatorImpl from Hilt's singleton
 * component.
 */
package tech.torravel.walkfit.features.workout.plan.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.navigation.TrainingPlanNavigatorImpl

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface TrainingPlanEntryPoint {
    val navigator: TrainingPlanNavigatorImpl
}
