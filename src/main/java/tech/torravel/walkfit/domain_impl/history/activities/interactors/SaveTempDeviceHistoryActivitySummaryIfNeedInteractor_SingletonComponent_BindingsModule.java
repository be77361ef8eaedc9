/*
 * Injecting the interface that saves a temporary device history activity summary yields the
 * implementation, which Dagger constructs with its own dependencies.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.activities.interactors.SaveTempDeviceHistoryActivitySummaryIfNeedInteractor;

/**
 * Binds SaveTempDeviceHistoryActivitySummaryIfNeedInteractor to SaveTempDeviceHistoryActivitySummaryIfNeedInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SaveTempDeviceHistoryActivitySummaryIfNeedInteractor_SingletonComponent_BindingsModule {
  /**
   * Being abstract, this only maps one type to the other; the lifetime of the returned object is
   * set by the implementation's scope annotation.
   */
  @Binds
  SaveTempDeviceHistoryActivitySummaryIfNeedInteractor bindSaveTempDeviceHistoryActivitySummaryIfNeedInteractor(SaveTempDeviceHistoryActivitySummaryIfNeedInteractorImpl implementation);
}
