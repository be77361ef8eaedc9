/*
 * Hilt module installed in SingletonComponent with an empty body, so it contributes no provider
 * methods.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public class HistoryDailyGoalSplitDao_SingletonComponent_FactoryMethodsModule {
}
