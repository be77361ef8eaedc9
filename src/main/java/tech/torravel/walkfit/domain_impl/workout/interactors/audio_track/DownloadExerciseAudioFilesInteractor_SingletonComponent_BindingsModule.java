/*
 * Hilt module installed in SingletonComponent, so any binding it declared would be visible
 * application-wide; it declares no methods.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.interactors.audio_track.DownloadExerciseAudioFilesInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract interface DownloadExerciseAudioFilesInteractor_SingletonComponent_BindingsModule {
    @Binds
    DownloadExerciseAudioFilesInteractor bindDownloadExerciseAudioFilesInteractor(DownloadExerciseAudioFilesInteractorImpl implementation);
}
