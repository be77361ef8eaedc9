/*
 * Dagger Factory for IsWorkoutAudioGuidanceEnabledInteractorImpl, with scope and qualifier
 * metadata annotations that carry no values and get() as its only member.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsWorkoutAudioGuidanceEnabledInteractorImpl_Factory implements Factory<IsWorkoutAudioGuidanceEnabledInteractorImpl> {
  @Override
  public final IsWorkoutAudioGuidanceEnabledInteractorImpl get() {
    throw null;
  }
}
