/*
 * Empty Hilt module installed in SingletonComponent; it declares no provider methods of its own.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public class HistorySplitDao_SingletonComponent_FactoryMethodsModule {
}
