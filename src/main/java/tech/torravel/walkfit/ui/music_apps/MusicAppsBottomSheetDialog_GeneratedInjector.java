/*
 * Entry point installed in FragmentComponent; the dialog's base class casts its component to this
 * interface and calls inject on itself.
 */
package tech.torravel.walkfit.ui.music_apps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MusicAppsBottomSheetDialog.class)
public interface MusicAppsBottomSheetDialog_GeneratedInjector {
    void inject(MusicAppsBottomSheetDialog musicAppsBottomSheetDialog);
}
