package tech.torravel.walkfit.domain_impl.history.activities.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * OriginatingElement ties this application-wide module to SendHistoryActivityWorker for Hilt's
 * aggregation.
 */
@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = SendHistoryActivityWorker.class)
public interface SendHistoryActivityWorker_HiltModule {
}
