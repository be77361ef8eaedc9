/*
 * Dagger Factory for MediaPlayerHelper; the qualifier metadata records a dependency qualified with
 * Hilt's ApplicationContext, and the empty scope metadata leaves the binding unscoped.
 */
package tech.torravel.walkfit.features.workout.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MediaPlayerHelper_Factory implements Factory<MediaPlayerHelper> {
  @Override
  public final MediaPlayerHelper get() {
    throw null;
  }
}
