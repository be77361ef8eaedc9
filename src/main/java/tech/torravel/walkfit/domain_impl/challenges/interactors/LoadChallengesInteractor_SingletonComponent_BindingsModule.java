package tech.torravel.walkfit.domain_impl.challenges.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.challenges.interactors.LoadChallengesInteractor;

/**
 * Binds LoadChallengesInteractor to LoadChallengesInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface LoadChallengesInteractor_SingletonComponent_BindingsModule {
  @Binds
  LoadChallengesInteractor bindLoadChallengesInteractor(LoadChallengesInteractorImpl implementation);
}
