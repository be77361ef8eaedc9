/*
 * Hilt module in SingletonComponent that binds StreakRestDayRepository to
 * StreakRestDayRepositoryImpl, whose factory marks it Singleton, so all injections share one
 * instance.
 */
package tech.torravel.walkfit.data.streaks.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.streaks.repository.StreakRestDayRepository;

@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface StreakRestDayRepository_SingletonComponent_BindingsModule {
    @Binds
    StreakRestDayRepository bindStreakRestDayRepository(StreakRestDayRepositoryImpl implementation);
}
