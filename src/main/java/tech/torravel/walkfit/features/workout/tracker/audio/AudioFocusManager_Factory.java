/*
 * Dagger Factory binding for AudioFocusManager, tagged with scope and qualifier metadata; the
 * graph calls get() whenever an AudioFocusManager is requested.
 */
package tech.torravel.walkfit.features.workout.tracker.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioFocusManager_Factory implements Factory<AudioFocusManager> {
  @Override
  public final AudioFocusManager get() {
    throw null;
  }
}
