/*
 * Hilt module in SingletonComponent that binds RemindersRepository to RemindersRepositoryImpl, so
 * every injection of the interface gets the one Singleton implementation.
 */
package tech.torravel.walkfit.data.reminder.repository;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain_impl.reminder.RemindersRepository;

@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface RemindersRepository_SingletonComponent_BindingsModule {
  @Binds
  RemindersRepository bindRemindersRepositoryImpl(RemindersRepositoryImpl implementation);
}
