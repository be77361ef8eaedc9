/*
 * Entry point that the service's Hilt component is cast to, so that onCreate can inject a
 * DataLayerListenerService through inject.
 */
package tech.torravel.walkfit.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = DataLayerListenerService.class)
@GeneratedEntryPoint
public interface DataLayerListenerService_GeneratedInjector {
  void inject(DataLayerListenerService dataLayerListenerService);
}
