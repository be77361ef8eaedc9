/*
 * Entry point that the service's Hilt component is cast to, so that onCreate can inject a
 * DataLayerListenerService through inject.
 */
package tech.torravel.walkfit.service;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface DataLayerListenerService_GeneratedInjector {
  void inject(DataLayerListenerService dataLayerListenerService);
}
