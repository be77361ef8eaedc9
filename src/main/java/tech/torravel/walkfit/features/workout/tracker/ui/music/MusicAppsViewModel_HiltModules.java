/*
 * Holds the two Hilt modules for MusicAppsViewModel, an abstract binds module and a key module,
 * both empty and marked InstallIn.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class MusicAppsViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
