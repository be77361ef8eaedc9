/*
 * Dagger Factory for SendStreakRestDayInteractorImpl. Requests for the interactor go through the
 * argument-free get, and the class stores no provider fields.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SendStreakRestDayInteractorImpl_Factory implements Factory<SendStreakRestDayInteractorImpl> {
  @Override
  public final SendStreakRestDayInteractorImpl get() {
    throw null;
  }
}
