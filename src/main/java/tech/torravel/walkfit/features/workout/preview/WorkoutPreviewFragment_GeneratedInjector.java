/*
 * Entry point whose inject method the Hilt base of WorkoutPreviewFragment calls once, guarded by
 * its injected flag.
 */
package tech.torravel.walkfit.features.workout.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface WorkoutPreviewFragment_GeneratedInjector {
    void inject();
}
