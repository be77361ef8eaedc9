/*
 * Hilt entry point that exposes ChallengePreviewViewModel's assisted factory from the activity,
 * fragment and service components. Callers outside constructor injection can then build that view
 * model with runtime arguments.
 */
package tech.torravel.walkfit.features.challenges.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent

import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewViewModel

@EntryPoint
@InstallIn(ActivityComponent::class, FragmentComponent::class, ServiceComponent::class)
interface ViewModelFactoryEntryPoint {
    fun getChallengePreviewViewModelFactory(): ChallengePreviewViewModel.AssistedFactory
}
