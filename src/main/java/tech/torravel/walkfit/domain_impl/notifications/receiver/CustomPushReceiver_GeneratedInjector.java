/*
 * Entry point installed in the singleton component. Because the component implements this
 * interface, Hilt_CustomPushReceiver can cast the component to it and call inject on itself.
 */
package tech.torravel.walkfit.domain_impl.notifications.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomPushReceiver.class
)
@GeneratedEntryPoint
@InstallIn(value = SingletonComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface CustomPushReceiver_GeneratedInjector {
  // Hilt_CustomPushReceiver calls this on its first onReceive to fill in the receiver's injected
  // members.
  void inject(CustomPushReceiver customPushReceiver);
}
