/*
 * Empty entry point installed in FragmentComponent; onAttach in Hilt_WorkoutCompleteFragment casts
 * the fragment's component to this type before its injection step.
 */
package tech.torravel.walkfit.ui.complete.workout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WorkoutCompleteFragment.class)
@GeneratedEntryPoint
public interface WorkoutCompleteFragment_GeneratedInjector {
}
