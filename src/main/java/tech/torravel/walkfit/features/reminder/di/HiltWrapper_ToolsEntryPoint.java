/*
 * Installs ToolsEntryPoint in the singleton component as an entry point; the interface adds
 * nothing beyond the one type it extends.
 */
package tech.torravel.walkfit.features.reminder.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HiltWrapper_ToolsEntryPoint.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_ToolsEntryPoint extends ToolsEntryPoint {
}
