/*
 * Dagger factory for SendDailyGoalsInteractorImpl; it implements Dagger's Factory so the
 * dependency graph can request an instance through get().
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata annotations mean no qualifier and no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendDailyGoalsInteractorImpl_Factory implements Factory<SendDailyGoalsInteractorImpl> {
  @Override
  public SendDailyGoalsInteractorImpl get() {
    throw null;
  }
}
