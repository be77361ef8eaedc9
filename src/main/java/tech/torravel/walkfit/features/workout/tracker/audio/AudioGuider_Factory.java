/*
 * Dagger Factory binding for AudioGuider, tagged with scope and qualifier metadata; the graph
 * calls get() whenever an AudioGuider is requested.
 */
package tech.torravel.walkfit.features.workout.tracker.audio;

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
