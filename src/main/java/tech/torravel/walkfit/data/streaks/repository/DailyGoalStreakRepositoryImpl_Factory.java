package tech.torravel.walkfit.data.streaks.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks this binding as unscoped, so the component does not cache
 * instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyGoalStreakRepositoryImpl_Factory implements Factory<DailyGoalStreakRepositoryImpl> {
  @Override
  public DailyGoalStreakRepositoryImpl get() {
    throw null;
  }
}
