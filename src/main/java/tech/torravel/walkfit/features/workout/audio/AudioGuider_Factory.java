/*
 * Dagger Factory for AudioGuider; its empty scope and qualifier metadata mark the binding as
 * unscoped, with no qualified dependencies.
 */
package tech.torravel.walkfit.features.workout.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioGuider_Factory implements Factory<AudioGuider> {
  @Override
  public final AudioGuider get() {
    throw null;
  }
}
