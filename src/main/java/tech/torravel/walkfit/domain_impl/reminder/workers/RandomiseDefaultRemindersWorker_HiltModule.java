package tech.torravel.walkfit.domain_impl.reminder.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Tied to the originating worker class and installed in SingletonComponent, so the worker can be
 * resolved app-wide.
 */
@dagger.Module
@OriginatingElement(
    topLevelClass = RandomiseDefaultRemindersWorker.class
)
@InstallIn(SingletonComponent.class)
public interface RandomiseDefaultRemindersWorker_HiltModule {
}
