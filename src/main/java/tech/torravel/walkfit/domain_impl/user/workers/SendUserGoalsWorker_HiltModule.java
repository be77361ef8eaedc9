package tech.torravel.walkfit.domain_impl.user.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * OriginatingElement ties this module to SendUserGoalsWorker, so Hilt processes it together with
 * that class.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SendUserGoalsWorker.class
)
public interface SendUserGoalsWorker_HiltModule {
}
