package tech.torravel.walkfit.data.history.daily_goals.repository;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository;

/**
 * Binds the @Bound HistoryDailyGoalsRepositoryImpl as HistoryDailyGoalsRepository in the
 * application-wide component.
 */
@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface HistoryDailyGoalsRepository_SingletonComponent_BindingsModule {
  @Binds
  HistoryDailyGoalsRepository bindHistoryDailyGoalsRepositoryImpl(HistoryDailyGoalsRepositoryImpl implementation);
}
