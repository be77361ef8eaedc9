/*
 * Lets code fetch the concrete workout tracker navigator from Hilt's activity component through an
 * entry point instead of constructor injection.
 */
package tech.torravel.walkfit.features.workout.tracker.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.navigation.WorkoutTrackerNavigatorImpl

@EntryPoint
@InstallIn(
    ActivityComponent::class,
)
interface ActivityToolsEntryPoint {

    fun getWorkoutTrackerNavigator(): WorkoutTrackerNavigatorImpl
}
