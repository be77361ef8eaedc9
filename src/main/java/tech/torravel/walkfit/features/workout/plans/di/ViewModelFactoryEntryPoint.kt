/*
 * Exposes the assisted factory of PlansListViewModel from the activity component, so code that is
 * not injected can build the view model with runtime arguments.
 */
package tech.torravel.walkfit.features.workout.plans.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import tech.torravel.walkfit.features.workout.plans.ui.plans.PlansListViewModel

@EntryPoint
@InstallIn(ActivityComponent::class)
interface ViewModelFactoryEntryPoint {
    val assistedFactory: PlansListViewModel.AssistedFactory
}
