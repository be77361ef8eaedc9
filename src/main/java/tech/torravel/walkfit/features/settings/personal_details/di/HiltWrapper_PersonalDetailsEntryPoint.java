/*
 * Exposes PersonalDetailsEntryPoint as a Hilt entry point installed in SingletonComponent, so its
 * accessors can be reached from the application-wide component.
 */
package tech.torravel.walkfit.features.settings.personal_details.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PersonalDetailsEntryPoint.class
)
@InstallIn({SingletonComponent.class})
@EntryPoint
public interface HiltWrapper_PersonalDetailsEntryPoint extends PersonalDetailsEntryPoint {
}
