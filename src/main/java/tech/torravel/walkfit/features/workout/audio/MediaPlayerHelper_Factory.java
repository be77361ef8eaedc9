package tech.torravel.walkfit.features.workout.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated provider for MediaPlayerHelper; the graph calls get() whenever that type is
 * requested.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerHelper_Factory implements Factory<MediaPlayerHelper> {
  @Override
  public final MediaPlayerHelper get() {
    throw null;
  }
}
