/*
 * Installs ViewModelFactoryEntryPoint into SingletonComponent by extending it as an @EntryPoint,
 * adding no methods of its own.
 */
package tech.torravel.walkfit.features.home.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ViewModelFactoryEntryPoint.class)
public interface HiltWrapper_ViewModelFactoryEntryPoint extends ViewModelFactoryEntryPoint {
}
