package tech.torravel.walkfit.features.workout.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Installs WorkoutEntryPoint into FragmentComponent, so it can be looked up from any Hilt
 * fragment's component.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = WorkoutEntryPoint.class
)
@EntryPoint
public interface HiltWrapper_WorkoutEntryPoint extends WorkoutEntryPoint {
}
