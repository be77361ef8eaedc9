/*
 * Empty Hilt module installed in the application-wide SingletonComponent; as written it declares
 * no bindings.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalSplitsRepository;

@Module
@InstallIn({SingletonComponent.class})
public interface HistoryDailyGoalSplitsRepository_SingletonComponent_BindingsModule {
    @Binds
    HistoryDailyGoalSplitsRepository bindHistoryDailyGoalSplitsRepository(HistoryDailyGoalSplitsRepositoryImpl implementation);
}
