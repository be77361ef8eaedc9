/*
 * Hilt module installed in SingletonComponent for the splits repository. It declares no methods,
 * so it contributes no bindings of its own.
 */
package tech.torravel.walkfit.data.history.activities.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface HistorySplitsRepository_SingletonComponent_BindingsModule {

}
