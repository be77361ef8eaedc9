/*
 * Hilt module installed in SingletonComponent for the temp device activity summary repository. It
 * declares no methods, so it adds no bindings.
 */
package tech.torravel.walkfit.data.history.activities.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.history.activities.repository.TempDeviceHistoryActivitySummaryRepository;

@Module
@InstallIn(SingletonComponent.class)
public interface TempDeviceHistoryActivitySummaryRepository_SingletonComponent_BindingsModule {
    @Binds
    TempDeviceHistoryActivitySummaryRepository bindTempDeviceHistoryActivitySummaryRepository(TempDeviceHistoryActivitySummaryRepositoryImpl implementation);
}
