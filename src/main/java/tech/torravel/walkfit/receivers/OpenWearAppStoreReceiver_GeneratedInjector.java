/*
 * Hilt entry point on the singleton component; Hilt_OpenWearAppStoreReceiver casts the component
 * to this type inside onReceive and calls inject.
 */
package tech.torravel.walkfit.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
     topLevelClass = OpenWearAppStoreReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface OpenWearAppStoreReceiver_GeneratedInjector {
  void inject(OpenWearAppStoreReceiver receiver);
}
