/*
 * Hilt entry point exposing ViewModelFactoryEntryPoint for the workout program feature, adding no
 * members of its own.
 */
package tech.torravel.walkfit.features.workout.program.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ViewModelFactoryEntryPoint.class)
public interface HiltWrapper_ViewModelFactoryEntryPoint extends ViewModelFactoryEntryPoint {
}
