/*
 * Hilt entry point installed in ActivityComponent; it adds no methods of its own and exposes
 * IntegrationsEntryPoint's methods through the activity component.
 */
package tech.torravel.walkfit.features.settings.integrations.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = IntegrationsEntryPoint.class)
public interface HiltWrapper_IntegrationsEntryPoint extends IntegrationsEntryPoint {
}
