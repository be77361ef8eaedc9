package tech.torravel.walkfit.domain_impl.reminder.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.reminder.interactors.SendNotSyncedRemindersInteractor;

/**
 * Binds SendNotSyncedRemindersInteractor to SendNotSyncedRemindersInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SendNotSyncedRemindersInteractor_SingletonComponent_BindingsModule {
  @Binds
  SendNotSyncedRemindersInteractor bindSendNotSyncedRemindersInteractor(SendNotSyncedRemindersInteractorImpl implementation);
}
