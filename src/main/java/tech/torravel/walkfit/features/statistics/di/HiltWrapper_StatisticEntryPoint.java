/*
 * Installs StatisticEntryPoint's accessors in ActivityComponent, so an activity's Hilt component
 * can be cast to this interface to reach them.
 */
package tech.torravel.walkfit.features.statistics.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = StatisticEntryPoint.class)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface HiltWrapper_StatisticEntryPoint extends StatisticEntryPoint {
}
