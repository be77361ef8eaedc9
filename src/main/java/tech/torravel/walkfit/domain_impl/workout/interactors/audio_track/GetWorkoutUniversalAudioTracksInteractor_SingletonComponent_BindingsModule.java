package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractor;

/**
 * Binds GetWorkoutUniversalAudioTracksInteractor to GetWorkoutUniversalAudioTracksInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetWorkoutUniversalAudioTracksInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetWorkoutUniversalAudioTracksInteractor bindGetWorkoutUniversalAudioTracksInteractor(GetWorkoutUniversalAudioTracksInteractorImpl implementation);
}
