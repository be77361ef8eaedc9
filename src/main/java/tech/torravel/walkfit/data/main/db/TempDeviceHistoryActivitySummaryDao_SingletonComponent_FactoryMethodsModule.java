/*
 * Hilt module installed in SingletonComponent with no body, so it adds no provider methods.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public class TempDeviceHistoryActivitySummaryDao_SingletonComponent_FactoryMethodsModule {
}
