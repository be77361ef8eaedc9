/*
 * Empty Hilt entry point in FragmentComponent for MusicAppsSheetDialog; Hilt_MusicAppsSheetDialog
 * casts its component to this type once during attach.
 */
package tech.torravel.walkfit.features.workout.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MusicAppsSheetDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicAppsSheetDialog_GeneratedInjector {
}
