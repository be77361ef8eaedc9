package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.data.streaks.db.rest_day.StreakRestDayDao;

/**
 * Dagger factory for StreakRestDayDao. The empty scope and qualifier metadata record no scope and
 * no qualifier for the binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreakRestDayDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_streakRestDayDaoFactory implements Factory<StreakRestDayDao> {
  @Override
  public final StreakRestDayDao get() {
    throw null;
  }
}
