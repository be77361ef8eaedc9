/*
 * Empty FragmentComponent entry point for CongratsReachedLevelDialog;
 * Hilt_CongratsReachedLevelDialog casts its generatedComponent() to this type once, on first
 * attach.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CongratsReachedLevelDialog.class)
@GeneratedEntryPoint
public interface CongratsReachedLevelDialog_GeneratedInjector {
}
