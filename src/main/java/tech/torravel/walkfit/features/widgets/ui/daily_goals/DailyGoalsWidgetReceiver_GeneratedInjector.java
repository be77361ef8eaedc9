/*
 * Entry point on the singleton component whose one method injects a DailyGoalsWidgetReceiver;
 * Hilt_DailyGoalsWidgetReceiver casts the component to this type before its first broadcast.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DailyGoalsWidgetReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DailyGoalsWidgetReceiver_GeneratedInjector {
  void injectDailyGoalsWidgetReceiver(DailyGoalsWidgetReceiver broadcastReceiver);
}
