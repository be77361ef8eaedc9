/*
 * Dagger Factory for EnqueueSendDailyGoalStreakInteractorImpl. Each request for the interactor
 * goes through get, which has no parameters, and the class holds no dependencies.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class EnqueueSendDailyGoalStreakInteractorImpl_Factory implements Factory<EnqueueSendDailyGoalStreakInteractorImpl> {
  @Override
  public final EnqueueSendDailyGoalStreakInteractorImpl get() {
    throw null;
  }
}
