/*
 * Exposes the Hilt-built challenges provider and training-plans navigator from the
 * activity-retained component, so code that Hilt cannot inject can fetch them through EntryPoints.
 */
package tech.torravel.walkfit.features.workout.plans.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import tech.torravel.walkfit.navigation.TrainingPlansNavigatorImpl
import tech.torravel.walkfit.ui.provider.ChallengesFeatureProviderImpl

@EntryPoint
@InstallIn(ActivityRetainedComponent::class)
interface ActivityToolsEntryPoint {

    val challengesFeatureProvider: ChallengesFeatureProviderImpl

    val trainingPlansNavigator: TrainingPlansNavigatorImpl
}
