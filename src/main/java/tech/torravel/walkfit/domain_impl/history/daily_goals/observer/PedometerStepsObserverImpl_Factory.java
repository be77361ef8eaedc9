/*
 * Its @ScopeMetadata names javax.inject.Singleton, so the component creates
 * PedometerStepsObserverImpl once and hands that same observer to every consumer; no qualified
 * dependencies are recorded.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.observer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider for PedometerStepsObserverImpl, scoped to the singleton component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PedometerStepsObserverImpl_Factory implements Factory<PedometerStepsObserverImpl> {
  @Override
  public final PedometerStepsObserverImpl get() {
    throw null;
  }
}
