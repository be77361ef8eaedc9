package tech.torravel.walkfit.features.free_walk.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Installed in ActivityComponent, so FreeWalkEntryPoint members resolve from the activity's graph.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FreeWalkEntryPoint.class
)
public interface HiltWrapper_FreeWalkEntryPoint extends FreeWalkEntryPoint {
}
