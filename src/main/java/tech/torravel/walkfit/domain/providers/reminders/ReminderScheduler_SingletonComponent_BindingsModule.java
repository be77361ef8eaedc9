package tech.torravel.walkfit.domain.providers.reminders;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.reminder.providers.ReminderScheduler;

/**
 * Binds ReminderScheduler to ReminderSchedulerImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface ReminderScheduler_SingletonComponent_BindingsModule {
  @Binds
  ReminderScheduler bindReminderScheduler(ReminderSchedulerImpl implementation);
}
