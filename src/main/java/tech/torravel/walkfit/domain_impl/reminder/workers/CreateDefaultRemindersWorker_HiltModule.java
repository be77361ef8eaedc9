package tech.torravel.walkfit.domain_impl.reminder.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Tied to the worker class and installed app-wide, so the worker factory can be found everywhere.
 */
@dagger.Module
@OriginatingElement(
    topLevelClass = CreateDefaultRemindersWorker.class
)
@InstallIn(SingletonComponent.class)
public interface CreateDefaultRemindersWorker_HiltModule {
}
