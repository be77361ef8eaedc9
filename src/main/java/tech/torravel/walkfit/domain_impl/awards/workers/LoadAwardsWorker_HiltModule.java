package tech.torravel.walkfit.domain_impl.awards.workers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent. OriginatingElement ties this module to LoadAwardsWorker.
 */
@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = LoadAwardsWorker.class
)
public interface LoadAwardsWorker_HiltModule {
}
