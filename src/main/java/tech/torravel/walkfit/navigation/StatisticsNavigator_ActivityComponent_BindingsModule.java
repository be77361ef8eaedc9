/*
 * Hilt module that lets activity-level code inject the statistics navigator interface.
 */
package tech.torravel.walkfit.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.statistics.navigations.StatisticsNavigator;

/**
 * Binds StatisticsNavigator to StatisticsNavigatorImpl in ActivityComponent.
 */
@dagger.Module
@InstallIn({ActivityComponent.class})
public interface StatisticsNavigator_ActivityComponent_BindingsModule {
  // Being abstract and @Binds, this needs no module instance; requests for the interface reuse the
  // implementation's binding.
  @Binds
  StatisticsNavigator bindStatisticsNavigator(StatisticsNavigatorImpl implementation);
}
