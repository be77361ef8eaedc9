/*
 * Dagger factory for EnqueueDailySendDailyGoalsInteractorImpl; it implements Dagger's Factory so
 * the dependency graph can request an instance through get().
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnqueueDailySendDailyGoalsInteractorImpl_Factory implements Factory<EnqueueDailySendDailyGoalsInteractorImpl> {
  @Override
  public EnqueueDailySendDailyGoalsInteractorImpl get() {
    throw null;
  }
}
