package tech.torravel.walkfit.features.workout.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so any bindings added here are app-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
class ToolsModule
