package tech.torravel.walkfit.domain_impl.challenges.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.challenges.interactors.GetChallengeProgressInteractor;

/**
 * Binds GetChallengeProgressInteractor to GetChallengeProgressInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetChallengeProgressInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetChallengeProgressInteractor bindGetChallengeProgressInteractor(GetChallengeProgressInteractorImpl implementation);
}
