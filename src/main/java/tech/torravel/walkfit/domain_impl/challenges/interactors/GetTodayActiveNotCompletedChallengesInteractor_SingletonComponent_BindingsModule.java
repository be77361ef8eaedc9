package tech.torravel.walkfit.domain_impl.challenges.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractor;

/**
 * Binds GetTodayActiveNotCompletedChallengesInteractor to GetTodayActiveNotCompletedChallengesInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetTodayActiveNotCompletedChallengesInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetTodayActiveNotCompletedChallengesInteractor bindGetTodayActiveNotCompletedChallengesInteractor(GetTodayActiveNotCompletedChallengesInteractorImpl implementation);
}
