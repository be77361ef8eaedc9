/*
 * Dagger Factory for EnqueueSendStreakRestDayInteractorImpl. Dagger reaches the interactor only
 * through the parameterless get method, and the class stores no providers.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class EnqueueSendStreakRestDayInteractorImpl_Factory implements Factory<EnqueueSendStreakRestDayInteractorImpl> {
  @Override
  public final EnqueueSendStreakRestDayInteractorImpl get() {
    throw null;
  }
}
