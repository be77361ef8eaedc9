package tech.torravel.walkfit.features.free_walk.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so FreeWalkEntryPoint members resolve from the app-wide graph.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FreeWalkEntryPoint.class
)
public interface HiltWrapper_FreeWalkEntryPoint extends FreeWalkEntryPoint {
}
