package tech.torravel.walkfit.data.history.activities.repository;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain_impl.history.activities.repository.HistoryActivityRepository;

/**
 * Binds HistoryActivityRepository to HistoryActivityRepositoryImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface HistoryActivityRepository_SingletonComponent_BindingsModule {
  @Binds
  HistoryActivityRepository bindHistoryActivityRepository(HistoryActivityRepositoryImpl implementation);
}
