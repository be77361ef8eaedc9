/*
 * Dagger Factory for EnqueueSendCurrentDailyGoalStreaksInteractorImpl. The graph obtains the
 * interactor through the argument-free get method, and the factory keeps no provider fields.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class EnqueueSendCurrentDailyGoalStreaksInteractorImpl_Factory implements Factory<EnqueueSendCurrentDailyGoalStreaksInteractorImpl> {
  @Override
  public final EnqueueSendCurrentDailyGoalStreaksInteractorImpl get() {
    throw null;
  }
}
