/*
 * Dagger factory for EnqueueAddInitialDailyGoalSplitsInteractorImpl; it implements Dagger's
 * Factory so the dependency graph can request an instance through get().
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnqueueAddInitialDailyGoalSplitsInteractorImpl_Factory implements Factory<EnqueueAddInitialDailyGoalSplitsInteractorImpl> {
  @Override
  public EnqueueAddInitialDailyGoalSplitsInteractorImpl get() {
    throw null;
  }
}
