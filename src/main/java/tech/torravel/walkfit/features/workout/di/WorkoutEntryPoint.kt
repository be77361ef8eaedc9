/*
 * Hilt entry point in the activity component, so code that cannot be injected can reach
 * activity-bound bindings, as rememberWorkoutNavigator does.
 */
package tech.torravel.walkfit.features.workout.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.domain.activity.helper.BindServiceHelper
import tech.torravel.walkfit.navigation.WorkoutNavigatorImpl

@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface WorkoutEntryPoint {

    fun getBindServiceHelper(): BindServiceHelper

    fun getWorkoutNavigator(): WorkoutNavigatorImpl
}
