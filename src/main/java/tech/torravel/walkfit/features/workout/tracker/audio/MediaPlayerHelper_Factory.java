/*
 * Dagger Factory binding for MediaPlayerHelper, tagged with scope and qualifier metadata; the
 * graph calls get() whenever a MediaPlayerHelper is requested.
 */
package tech.torravel.walkfit.features.workout.tracker.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerHelper_Factory implements Factory<MediaPlayerHelper> {
  @Override
  public final MediaPlayerHelper get() {
    throw null;
  }
}
