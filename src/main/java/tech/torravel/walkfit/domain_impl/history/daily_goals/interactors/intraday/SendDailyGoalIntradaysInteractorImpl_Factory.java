/*
 * Dagger-generated factory for SendDailyGoalIntradaysInteractorImpl; its empty @ScopeMetadata and
 * @QualifierMetadata record an unscoped binding whose dependencies carry no qualifiers.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendDailyGoalIntradaysInteractorImpl_Factory implements Factory<SendDailyGoalIntradaysInteractorImpl> {
  @Override
  public final SendDailyGoalIntradaysInteractorImpl get() {
    throw null;
  }
}
