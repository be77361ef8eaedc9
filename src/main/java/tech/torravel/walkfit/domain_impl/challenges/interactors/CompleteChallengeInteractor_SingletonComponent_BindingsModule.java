package tech.torravel.walkfit.domain_impl.challenges.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.challenges.interactors.CompleteChallengeInteractor;

/**
 * Binds CompleteChallengeInteractor to CompleteChallengeInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface CompleteChallengeInteractor_SingletonComponent_BindingsModule {
  @Binds
  CompleteChallengeInteractor bindCompleteChallengeInteractor(CompleteChallengeInteractorImpl implementation);
}
