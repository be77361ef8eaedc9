/*
 * Hilt entry point exposing ActivityToolsEntryPoint for the workout program feature, adding no
 * members of its own.
 */
package tech.torravel.walkfit.features.workout.program.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ActivityToolsEntryPoint.class)
public interface HiltWrapper_ActivityToolsEntryPoint extends ActivityToolsEntryPoint {
}
