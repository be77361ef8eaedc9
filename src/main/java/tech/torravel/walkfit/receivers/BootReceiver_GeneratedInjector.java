/*
 * Hilt entry point on the singleton component; Hilt_BootReceiver casts the component to this type
 * inside onReceive and calls inject.
 */
package tech.torravel.walkfit.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
     topLevelClass = BootReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BootReceiver_GeneratedInjector {
  void inject(BootReceiver receiver);
}
