/*
 * Exposes ToolsEntryPoint as a Hilt entry point installed in SingletonComponent, so its methods
 * can be reached from the application-level component.
 */
package tech.torravel.walkfit.features.settings.account.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ToolsEntryPoint.class
)
@EntryPoint
@InstallIn({SingletonComponent.class})
public interface HiltWrapper_ToolsEntryPoint extends ToolsEntryPoint {
}
