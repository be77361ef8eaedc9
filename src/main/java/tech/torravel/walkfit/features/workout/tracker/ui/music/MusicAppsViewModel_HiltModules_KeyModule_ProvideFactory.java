/*
 * Dagger Factory that supplies the String key for MusicAppsViewModel; get() returns the view
 * model's fully qualified class name as a constant with no dependencies, and InstanceHolder is an
 * empty nested class.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicAppsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.workout.tracker.ui.music.MusicAppsViewModel";
  }

  public static final class InstanceHolder {
  }
}
