/*
 * Empty Hilt entry point in FragmentComponent for WorkoutPlayerFragment;
 * Hilt_WorkoutPlayerFragment casts its component to this type once during attach.
 */
package tech.torravel.walkfit.features.workout.ui.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WorkoutPlayerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorkoutPlayerFragment_GeneratedInjector {
}
