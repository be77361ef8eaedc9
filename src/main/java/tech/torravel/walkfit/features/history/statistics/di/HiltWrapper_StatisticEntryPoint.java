/*
 * Installs StatisticEntryPoint in SingletonComponent so that its accessors are exposed by the
 * application-wide component; it adds no members.
 */
package tech.torravel.walkfit.features.history.statistics.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@OriginatingElement(
    topLevelClass = StatisticEntryPoint.class
)
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_StatisticEntryPoint extends StatisticEntryPoint {
}
