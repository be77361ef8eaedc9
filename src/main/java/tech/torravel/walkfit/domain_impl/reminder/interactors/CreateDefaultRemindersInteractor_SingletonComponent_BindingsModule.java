package tech.torravel.walkfit.domain_impl.reminder.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.reminder.interactors.CreateDefaultRemindersInteractor;

/**
 * Binds CreateDefaultRemindersInteractor to CreateDefaultRemindersInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface CreateDefaultRemindersInteractor_SingletonComponent_BindingsModule {
  @Binds
  CreateDefaultRemindersInteractor bindCreateDefaultRemindersInteractor(CreateDefaultRemindersInteractorImpl implementation);
}
