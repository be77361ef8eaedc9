/*
 * Exposes the accessors of WidgetEntryPoint on the application-wide singleton component, so code
 * outside constructor injection can pull widget bindings through Hilt.
 */
package tech.torravel.walkfit.features.widgets.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = WidgetEntryPoint.class
)
public interface HiltWrapper_WidgetEntryPoint extends WidgetEntryPoint {
}
