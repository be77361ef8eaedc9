/*
 * Dagger factory for CollectDailyActivityFromFitnessDataManagerInteractorImpl; it implements
 * Dagger's Factory so the dependency graph can request an instance by calling get().
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata annotations record that this binding is unqualified and unscoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectDailyActivityFromFitnessDataManagerInteractorImpl_Factory implements Factory<CollectDailyActivityFromFitnessDataManagerInteractorImpl> {
  @Override
  public CollectDailyActivityFromFitnessDataManagerInteractorImpl get() {
    throw null;
  }
}
