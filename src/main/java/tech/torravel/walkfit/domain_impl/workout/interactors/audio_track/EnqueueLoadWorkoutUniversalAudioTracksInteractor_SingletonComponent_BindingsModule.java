package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.audio_track.EnqueueLoadWorkoutUniversalAudioTracksInteractor;

/**
 * Binds EnqueueLoadWorkoutUniversalAudioTracksInteractor to EnqueueLoadWorkoutUniversalAudioTracksInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface EnqueueLoadWorkoutUniversalAudioTracksInteractor_SingletonComponent_BindingsModule {
  @Binds
  EnqueueLoadWorkoutUniversalAudioTracksInteractor bindEnqueueLoadWorkoutUniversalAudioTracksInteractor(EnqueueLoadWorkoutUniversalAudioTracksInteractorImpl implementation);
}
