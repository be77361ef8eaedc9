/*
 * Hilt entry point that Hilt_MusicAppsSheetDialog casts its generated component to before calling
 * inject() on first attach.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MusicAppsSheetDialog.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MusicAppsSheetDialog_GeneratedInjector {
  void inject();
}
