/*
 * Exposes ProfileEntryPoint as a Hilt entry point on the singleton component and adds no methods
 * of its own.
 */
package tech.torravel.walkfit.features.settings.profile.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ProfileEntryPoint.class
)
public interface HiltWrapper_ProfileEntryPoint extends ProfileEntryPoint {
}
