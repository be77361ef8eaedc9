package tech.torravel.walkfit.domain_impl.remote_configs.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Tied to the originating worker class and installed in SingletonComponent, so the worker can be
 * resolved app-wide.
 */
@dagger.Module
@OriginatingElement(
    topLevelClass = ActualizeRemoteConfigsWorker.class
)
@InstallIn(SingletonComponent.class)
public interface ActualizeRemoteConfigsWorker_HiltModule {
}
