/*
 * Members injector for StreakWidgetReceiver; injectMembers sets nothing on the given instance, so
 * calling it leaves the receiver unchanged.
 */
package tech.torravel.walkfit.features.widgets.ui.streak;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StreakWidgetReceiver_MembersInjector implements MembersInjector<StreakWidgetReceiver> {
  @Override
  public void injectMembers(StreakWidgetReceiver instance) {
  }
}
