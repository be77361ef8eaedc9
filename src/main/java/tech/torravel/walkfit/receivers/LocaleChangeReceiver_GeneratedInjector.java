/*
 * Hilt entry point on the singleton component; Hilt_LocaleChangeReceiver casts the component to
 * this type inside onReceive and calls inject.
 */
package tech.torravel.walkfit.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
     topLevelClass = LocaleChangeReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface LocaleChangeReceiver_GeneratedInjector {
  void inject(LocaleChangeReceiver receiver);
}
