package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.integrations.interactors.integrations.LoadIntegrationsInteractor;

/**
 * Binds LoadIntegrationsInteractor to LoadIntegrationsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface LoadIntegrationsInteractor_SingletonComponent_BindingsModule {
  @Binds
  LoadIntegrationsInteractor bindLoadIntegrationsInteractor(LoadIntegrationsInteractorImpl implementation);
}
