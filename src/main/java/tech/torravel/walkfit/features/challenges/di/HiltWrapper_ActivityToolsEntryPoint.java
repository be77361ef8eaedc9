/*
 * Installs ActivityToolsEntryPoint as a Hilt entry point in ActivityComponent, so each activity's
 * component can serve its methods.
 */
package tech.torravel.walkfit.features.challenges.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ActivityToolsEntryPoint.class
)
@InstallIn({
    ActivityComponent.class})
@EntryPoint
public interface HiltWrapper_ActivityToolsEntryPoint extends ActivityToolsEntryPoint {
}
