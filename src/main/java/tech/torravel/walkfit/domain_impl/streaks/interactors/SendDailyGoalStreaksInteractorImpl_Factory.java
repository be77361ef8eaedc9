/*
 * Dagger Factory for SendDailyGoalStreaksInteractorImpl. Dagger obtains the interactor by calling
 * get with no arguments, and this factory keeps no state.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SendDailyGoalStreaksInteractorImpl_Factory implements Factory<SendDailyGoalStreaksInteractorImpl> {
  @Override
  public final SendDailyGoalStreaksInteractorImpl get() {
    throw null;
  }
}
