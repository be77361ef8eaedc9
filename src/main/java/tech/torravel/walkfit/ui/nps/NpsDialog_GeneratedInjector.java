/*
 * Hilt_NpsDialog casts its component to this entry point and calls inject once, on first attach.
 */
package tech.torravel.walkfit.ui.nps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NpsDialog.class)
@GeneratedEntryPoint
public interface NpsDialog_GeneratedInjector {
    void inject(NpsDialog baseNpsDialog);
}
