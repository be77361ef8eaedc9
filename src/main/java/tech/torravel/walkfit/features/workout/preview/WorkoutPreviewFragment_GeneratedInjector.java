/*
 * Entry point whose inject method the Hilt base of WorkoutPreviewFragment calls once, guarded by
 * its injected flag.
 */
package tech.torravel.walkfit.features.workout.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WorkoutPreviewFragment.class)
@GeneratedEntryPoint
public interface WorkoutPreviewFragment_GeneratedInjector {
    void inject();
}
