/*
 * Hilt entry point that Hilt_MusicAppsSheetDialog casts its generated component to before calling
 * inject() on first attach.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface MusicAppsSheetDialog_GeneratedInjector {
  void inject();
}
