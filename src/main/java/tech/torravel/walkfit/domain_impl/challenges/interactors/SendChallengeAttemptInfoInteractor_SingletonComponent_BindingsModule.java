package tech.torravel.walkfit.domain_impl.challenges.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.challenges.interactors.SendChallengeAttemptInfoInteractor;

/**
 * Binds SendChallengeAttemptInfoInteractor to SendChallengeAttemptInfoInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SendChallengeAttemptInfoInteractor_SingletonComponent_BindingsModule {
  @Binds
  SendChallengeAttemptInfoInteractor bindSendChallengeAttemptInfoInteractor(SendChallengeAttemptInfoInteractorImpl implementation);
}
