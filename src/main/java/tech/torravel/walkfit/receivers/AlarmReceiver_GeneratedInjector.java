/*
 * Hilt entry point on the singleton component; Hilt_AlarmReceiver casts the component to this type
 * inside onReceive and calls inject.
 */
package tech.torravel.walkfit.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
     topLevelClass = AlarmReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AlarmReceiver_GeneratedInjector {
  void inject(AlarmReceiver receiver);
}
