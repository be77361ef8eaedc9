/*
 * Dagger factory for AudioTrackRepositoryImpl. Its scope and qualifier metadata carry no values,
 * so no scope or qualifier is recorded for this binding.
 */
package tech.torravel.walkfit.data.workout.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioTrackRepositoryImpl_Factory implements Factory<AudioTrackRepositoryImpl> {
  @Override
  public AudioTrackRepositoryImpl get() {
    throw new NullPointerException();
  }
}
