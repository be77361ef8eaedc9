/*
 * Entry point whose inject method Hilt_CongratsReachedLevelDialog calls once, guarded by its
 * injected flag, through the fragment component.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CongratsReachedLevelDialog.class)
@GeneratedEntryPoint
public interface CongratsReachedLevelDialog_GeneratedInjector {
    void inject();
}
