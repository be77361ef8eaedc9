package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.integrations.interactors.integrations.MigrateToSingleSourceOfHealthDataInteractor;

/**
 * Binds MigrateToSingleSourceOfHealthDataInteractor to MigrateToSingleSourceOfHealthDataInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface MigrateToSingleSourceOfHealthDataInteractor_SingletonComponent_BindingsModule {
  @Binds
  MigrateToSingleSourceOfHealthDataInteractor bindMigrateToSingleSourceOfHealthDataInteractor(MigrateToSingleSourceOfHealthDataInteractorImpl implementation);
}
