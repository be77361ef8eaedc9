/*
 * Makes ViewModelFactoryEntryPoint reachable from the application-wide singleton component by
 * extending it as a Hilt entry point installed there.
 */
package tech.torravel.walkfit.features.auth.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ViewModelFactoryEntryPoint.class)
public interface HiltWrapper_ViewModelFactoryEntryPoint
        extends ViewModelFactoryEntryPoint {
}
