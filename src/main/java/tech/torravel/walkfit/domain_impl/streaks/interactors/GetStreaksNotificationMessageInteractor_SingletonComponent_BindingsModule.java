package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.streaks.interactors.GetStreaksNotificationMessageInteractor;

/**
 * Binds GetStreaksNotificationMessageInteractor to GetStreaksNotificationMessageInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetStreaksNotificationMessageInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetStreaksNotificationMessageInteractor bindGetStreaksNotificationMessageInteractor(GetStreaksNotificationMessageInteractorImpl implementation);
}
