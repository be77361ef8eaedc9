/*
 * Hilt entry point for WorkoutProgramFragment, installed in FragmentComponent; it declares no
 * inject method, so no members are injected through it.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = WorkoutProgramFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WorkoutProgramFragment_GeneratedInjector {
}
