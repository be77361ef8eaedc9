package tech.torravel.walkfit.domain_impl.reminder.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueSendNotSyncedRemindersInteractor;

/**
 * Binds EnqueueSendNotSyncedRemindersInteractor to EnqueueSendNotSyncedRemindersInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface EnqueueSendNotSyncedRemindersInteractor_SingletonComponent_BindingsModule {
  @Binds
  EnqueueSendNotSyncedRemindersInteractor bindEnqueueSendNotSyncedRemindersInteractor(EnqueueSendNotSyncedRemindersInteractorImpl implementation);
}
