/*
 * Entry point that the service's Hilt component is cast to, so that onCreate can inject a
 * PedometerService through inject.
 */
package tech.torravel.walkfit.ui.pedometer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = PedometerService.class)
@GeneratedEntryPoint
public interface PedometerService_GeneratedInjector {
  void inject(PedometerService pedometerService);
}
