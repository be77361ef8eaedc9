package tech.torravel.walkfit.domain_impl.awards.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.awards.interactors.LoadAwardsInteractor;

/**
 * Binds LoadAwardsInteractor to LoadAwardsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface LoadAwardsInteractor_SingletonComponent_BindingsModule {
  @Binds
  LoadAwardsInteractor bindLoadAwardsInteractor(LoadAwardsInteractorImpl implementation);
}
