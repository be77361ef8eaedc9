/*
 * Dagger Factory for EnqueueAddStreakRestDayIfNeedInteractorImpl. Dagger calls get, which takes no
 * arguments, each time this interactor is requested, and the class keeps no state.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class EnqueueAddStreakRestDayIfNeedInteractorImpl_Factory implements Factory<EnqueueAddStreakRestDayIfNeedInteractorImpl> {
  @Override
  public final EnqueueAddStreakRestDayIfNeedInteractorImpl get() {
    throw null;
  }
}
