package tech.torravel.walkfit.domain_impl.awards.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.awards.interactors.SendAwardsInteractor;

/**
 * Binds SendAwardsInteractor to SendAwardsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SendAwardsInteractor_SingletonComponent_BindingsModule {
  @Binds
  SendAwardsInteractor bindSendAwardsInteractor(SendAwardsInteractorImpl implementation);
}
