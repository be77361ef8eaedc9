/*
 * Hilt module installed in the application-wide singleton component; its abstract @Binds method
 * lets code ask for the LoadCurrentSubscriptionInteractor interface and receive the implementation
 * that Dagger builds with LoadCurrentSubscriptionInteractorImpl_Factory.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.LoadCurrentSubscriptionInteractor;

/**
 * Binds LoadCurrentSubscriptionInteractor to LoadCurrentSubscriptionInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface LoadCurrentSubscriptionInteractor_SingletonComponent_BindingsModule {
  @Binds
  LoadCurrentSubscriptionInteractor bindLoadCurrentSubscriptionInteractor(LoadCurrentSubscriptionInteractorImpl implementation);
}
