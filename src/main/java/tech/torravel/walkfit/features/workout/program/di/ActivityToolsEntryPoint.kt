/*
 * Exposes the workout program navigator from the Hilt activity component so code without
 * constructor injection can fetch it.
 */
package tech.torravel.walkfit.features.workout.program.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.navigation.WorkoutProgramNavigatorImpl

@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface ActivityToolsEntryPoint {
    val workoutProgramNavigator: WorkoutProgramNavigatorImpl
}
