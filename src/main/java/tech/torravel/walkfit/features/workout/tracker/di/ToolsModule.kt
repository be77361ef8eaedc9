/*
 * Declares a Hilt module installed in the activity component that holds no bindings.
 */
package tech.torravel.walkfit.features.workout.tracker.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(
    ActivityComponent::class,
)
internal class ToolsModule
