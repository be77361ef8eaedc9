package tech.torravel.walkfit.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt module generated for StartPedometerServiceWorker and linked back to it through
 * OriginatingElement.
 */
@OriginatingElement(
    topLevelClass = StartPedometerServiceWorker.class
)
@InstallIn({
})
@dagger.Module
public interface StartPedometerServiceWorker_HiltModule {
}
