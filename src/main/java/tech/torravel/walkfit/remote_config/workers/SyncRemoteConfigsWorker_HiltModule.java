package tech.torravel.walkfit.remote_config.workers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SyncRemoteConfigsWorker.class
)
public interface SyncRemoteConfigsWorker_HiltModule {
}
