package tech.torravel.walkfit.features.workout.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Installs WorkoutEntryPoint into ActivityComponent, so it can be looked up from any Hilt
 * activity's component.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = WorkoutEntryPoint.class
)
@EntryPoint
public interface HiltWrapper_WorkoutEntryPoint extends WorkoutEntryPoint {
}
