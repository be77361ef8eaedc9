/*
 * Dagger Factory binding for MusicAppsViewModel, tagged with scope and qualifier metadata; the
 * graph calls get() whenever that view model is requested.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicAppsViewModel_Factory implements Factory<MusicAppsViewModel> {
  @Override
  public final MusicAppsViewModel get() {
    throw null;
  }
}
