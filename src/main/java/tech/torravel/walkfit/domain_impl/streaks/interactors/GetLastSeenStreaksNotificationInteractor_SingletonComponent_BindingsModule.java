package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.streaks.interactors.GetLastSeenStreaksNotificationInteractor;

/**
 * Binds GetLastSeenStreaksNotificationInteractor to GetLastSeenStreaksNotificationInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetLastSeenStreaksNotificationInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetLastSeenStreaksNotificationInteractor bindGetLastSeenStreaksNotificationInteractor(GetLastSeenStreaksNotificationInteractorImpl implementation);
}
