package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.audio_track.GetWorkoutExerciseAudioTrackFileInteractor;

/**
 * Binds GetWorkoutExerciseAudioTrackFileInteractor to GetWorkoutExerciseAudioTrackFileInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetWorkoutExerciseAudioTrackFileInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetWorkoutExerciseAudioTrackFileInteractor bindGetWorkoutExerciseAudioTrackFileInteractor(GetWorkoutExerciseAudioTrackFileInteractorImpl implementation);
}
