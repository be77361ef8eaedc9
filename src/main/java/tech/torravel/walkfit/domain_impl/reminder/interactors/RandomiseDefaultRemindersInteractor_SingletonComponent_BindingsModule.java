package tech.torravel.walkfit.domain_impl.reminder.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.reminder.interactors.RandomiseDefaultRemindersInteractor;

/**
 * Binds RandomiseDefaultRemindersInteractor to RandomiseDefaultRemindersInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface RandomiseDefaultRemindersInteractor_SingletonComponent_BindingsModule {
  @Binds
  RandomiseDefaultRemindersInteractor bindRandomiseDefaultRemindersInteractor(RandomiseDefaultRemindersInteractorImpl implementation);
}
