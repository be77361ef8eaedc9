package tech.torravel.walkfit.features.workout.tracker.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AudioFocusManager_Factory implements Factory<AudioFocusManager> {
  @Override
  public final AudioFocusManager get() {
    throw null;
  }
}
