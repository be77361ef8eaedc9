/*
 * Dagger factory for UpdateDailyActivityInteractorImpl; it implements Dagger's Factory so the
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
public final class UpdateDailyActivityInteractorImpl_Factory implements Factory<UpdateDailyActivityInteractorImpl> {
  @Override
  public UpdateDailyActivityInteractorImpl get() {
    throw null;
  }
}
