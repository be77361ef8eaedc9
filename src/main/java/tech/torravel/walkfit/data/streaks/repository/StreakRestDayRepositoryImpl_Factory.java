package tech.torravel.walkfit.data.streaks.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ScopeMetadata marks this binding as Singleton-scoped, so the component caches one
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StreakRestDayRepositoryImpl_Factory implements Factory<StreakRestDayRepositoryImpl> {
  @Override
  public StreakRestDayRepositoryImpl get() {
    throw null;
  }
}
