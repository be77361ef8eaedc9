/*
 * Members injector for DailyGoalsWidgetReceiver; injectMembers sets nothing on the given instance,
 * so calling it leaves the receiver unchanged.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DailyGoalsWidgetReceiver_MembersInjector implements MembersInjector<DailyGoalsWidgetReceiver> {
  @Override
  public void injectMembers(DailyGoalsWidgetReceiver instance) {
  }
}
