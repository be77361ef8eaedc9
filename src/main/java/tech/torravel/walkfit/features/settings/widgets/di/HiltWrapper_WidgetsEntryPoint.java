/*
 * Adds WidgetsEntryPoint to Hilt's activity component by extending it in an entry-point interface
 * installed in ActivityComponent, with no methods of its own.
 */
package tech.torravel.walkfit.features.settings.widgets.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WidgetsEntryPoint.class)
@EntryPoint
public interface HiltWrapper_WidgetsEntryPoint extends WidgetsEntryPoint {
}
