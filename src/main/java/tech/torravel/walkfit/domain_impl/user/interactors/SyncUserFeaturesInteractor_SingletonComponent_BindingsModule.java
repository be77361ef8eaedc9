/*
 * Hilt module for the singleton component that binds the SyncUserFeaturesInteractor interface to
 * SyncUserFeaturesInteractorImpl, so that implementation can change without touching its
 * consumers.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.SyncUserFeaturesInteractor;

/**
 * Binds SyncUserFeaturesInteractor to SyncUserFeaturesInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SyncUserFeaturesInteractor_SingletonComponent_BindingsModule {
  /**
   * Removing this method leaves SyncUserFeaturesInteractor with no binding. Every class injecting
   * the interface would then fail Dagger's compile-time check.
   */
  @Binds
  SyncUserFeaturesInteractor bindSyncUserFeaturesInteractor(SyncUserFeaturesInteractorImpl implementation);
}
