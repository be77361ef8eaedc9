package tech.torravel.walkfit.domain_impl.streaks.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * OriginatingElement ties this module to the worker class for incremental processing.
 */
@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = RestoreRestDaysWorker.class
)
public interface RestoreRestDaysWorker_HiltModule {
}
