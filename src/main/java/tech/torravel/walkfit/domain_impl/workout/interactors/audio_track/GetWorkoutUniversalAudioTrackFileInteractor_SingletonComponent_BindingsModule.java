package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractor;

/**
 * Binds GetWorkoutUniversalAudioTrackFileInteractor to GetWorkoutUniversalAudioTrackFileInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetWorkoutUniversalAudioTrackFileInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetWorkoutUniversalAudioTrackFileInteractor bindGetWorkoutUniversalAudioTrackFileInteractor(GetWorkoutUniversalAudioTrackFileInteractorImpl implementation);
}
