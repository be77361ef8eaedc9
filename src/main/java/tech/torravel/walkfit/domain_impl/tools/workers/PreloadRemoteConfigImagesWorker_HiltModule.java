package tech.torravel.walkfit.domain_impl.tools.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent; OriginatingElement records the worker class as this module's
 * source.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PreloadRemoteConfigImagesWorker.class
)
public interface PreloadRemoteConfigImagesWorker_HiltModule {
}
