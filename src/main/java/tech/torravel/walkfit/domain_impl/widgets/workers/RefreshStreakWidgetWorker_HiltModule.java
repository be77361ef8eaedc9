package tech.torravel.walkfit.domain_impl.widgets.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt module installed in the singleton component, tied to RefreshStreakWidgetWorker by its
 * originating element.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RefreshStreakWidgetWorker.class
)
public interface RefreshStreakWidgetWorker_HiltModule {
}
