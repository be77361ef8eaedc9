/*
 * Hilt entry point, installed in FragmentComponent, that Hilt_StatisticsFragment casts its
 * fragment component to and calls inject() on once, at first attach.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StatisticsFragment.class
)
public interface StatisticsFragment_GeneratedInjector {
  void inject(StatisticsFragment statisticsFragment);
}
