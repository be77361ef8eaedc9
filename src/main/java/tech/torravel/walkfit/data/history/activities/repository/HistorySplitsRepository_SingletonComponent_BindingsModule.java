/*
 * Hilt module installed in SingletonComponent for the splits repository. It declares no methods,
 * so it contributes no bindings of its own.
 */
package tech.torravel.walkfit.data.history.activities.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.history.activities.repository.HistorySplitsRepository;

@Module
@InstallIn(SingletonComponent.class)
public interface HistorySplitsRepository_SingletonComponent_BindingsModule {
    @Binds
    HistorySplitsRepository bindHistorySplitsRepository(HistorySplitsRepositoryImpl implementation);
}
