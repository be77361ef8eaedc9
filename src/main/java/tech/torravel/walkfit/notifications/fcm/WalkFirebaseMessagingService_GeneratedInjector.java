/*
 * Hilt entry point on the service component; Hilt_WalkFirebaseMessagingService casts its generated
 * component to this type and calls inject from onCreate.
 */
package tech.torravel.walkfit.notifications.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
     topLevelClass = WalkFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface WalkFirebaseMessagingService_GeneratedInjector {
  void inject(WalkFirebaseMessagingService service);
}
