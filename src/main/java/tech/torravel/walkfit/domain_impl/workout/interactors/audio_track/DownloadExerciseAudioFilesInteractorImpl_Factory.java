/*
 * Dagger Factory that the component calls through get whenever a
 * DownloadExerciseAudioFilesInteractorImpl is requested.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata record that this binding carries no scope annotation and no
 * qualifier.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DownloadExerciseAudioFilesInteractorImpl_Factory implements Factory<DownloadExerciseAudioFilesInteractorImpl> {
  @Override
  public final DownloadExerciseAudioFilesInteractorImpl get() {
    throw null;
  }
}
