/*
 * Exposes a Hilt entry point on the activity component, so code outside constructor injection can
 * fetch the workout preview navigation implementation.
 */
package tech.torravel.walkfit.features.workout.preview.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.navigation.WorkoutPreviewNavigationImpl

@EntryPoint
@InstallIn(ActivityComponent::class)
interface ActivityToolsEntryPoint {
    fun getWorkoutPreviewNavigation(): WorkoutPreviewNavigationImpl
}
