/*
 * Entry point on the singleton component whose one method injects a StreakWidgetReceiver;
 * Hilt_StreakWidgetReceiver casts the component to this type before its first broadcast.
 */
package tech.torravel.walkfit.features.widgets.ui.streak;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StreakWidgetReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface StreakWidgetReceiver_GeneratedInjector {
  void injectStreakWidgetReceiver(StreakWidgetReceiver broadcastReceiver);
}
