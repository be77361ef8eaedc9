/*
 * Exposes MusicAppsViewModel's fully qualified name as a string key for a map keyed by class name.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MusicAppsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Declared only so the view model type stays referenced next to its name.
   */
  @KeepFieldType
  static MusicAppsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.workout.tracker.ui.music.MusicAppsViewModel";
}
