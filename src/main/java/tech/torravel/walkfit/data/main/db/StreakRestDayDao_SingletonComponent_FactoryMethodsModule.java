package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in Hilt's SingletonComponent, yet the body declares no bindings, so it contributes
 * none by itself.
 */
@Module
@InstallIn(SingletonComponent.class)
public class StreakRestDayDao_SingletonComponent_FactoryMethodsModule {
}
