/*
 * Empty Hilt module installed in the application-wide SingletonComponent; as written it declares
 * no bindings.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public interface HistoryDailyGoalSplitsRepository_SingletonComponent_BindingsModule {
}
