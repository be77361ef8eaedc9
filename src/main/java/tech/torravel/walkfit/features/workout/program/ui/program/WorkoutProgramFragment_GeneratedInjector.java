/*
 * Entry point whose inject method Hilt_WorkoutProgramFragment calls once, guarded by its injected
 * flag, through the fragment component.
 */
package tech.torravel.walkfit.features.workout.program.ui.program;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WorkoutProgramFragment.class)
@GeneratedEntryPoint
public interface WorkoutProgramFragment_GeneratedInjector {
    void inject();
}
