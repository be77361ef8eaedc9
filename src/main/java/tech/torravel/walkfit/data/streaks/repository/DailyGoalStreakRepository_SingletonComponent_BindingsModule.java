/*
 * Hilt module in SingletonComponent that binds DailyGoalStreakRepository to
 * DailyGoalStreakRepositoryImpl, whose factory marks it Singleton, so all injections share one
 * instance.
 */
package tech.torravel.walkfit.data.streaks.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.streaks.repository.DailyGoalStreakRepository;

@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface DailyGoalStreakRepository_SingletonComponent_BindingsModule {
    @Binds
    DailyGoalStreakRepository bindDailyGoalStreakRepository(DailyGoalStreakRepositoryImpl implementation);
}
