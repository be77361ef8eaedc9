/*
 * Hilt entry point in ActivityComponent that adds nothing of its own, so ToolsEntryPoint's methods
 * become reachable from the activity component.
 */
package tech.torravel.walkfit.features.settings.integrations.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ToolsEntryPoint.class)
public interface HiltWrapper_ToolsEntryPoint extends ToolsEntryPoint {
}
