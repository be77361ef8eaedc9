/*
 * Hilt module installed in the SingletonComponent that binds the
 * IsWorkoutAudioGuidanceEnabledInteractor interface to
 * IsWorkoutAudioGuidanceEnabledInteractorImpl, so code that injects the interface receives the
 * implementation type.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface IsWorkoutAudioGuidanceEnabledInteractor_SingletonComponent_BindingsModule {
    @Binds
    IsWorkoutAudioGuidanceEnabledInteractor bindIsWorkoutAudioGuidanceEnabledInteractor(IsWorkoutAudioGuidanceEnabledInteractorImpl implementation);
}
