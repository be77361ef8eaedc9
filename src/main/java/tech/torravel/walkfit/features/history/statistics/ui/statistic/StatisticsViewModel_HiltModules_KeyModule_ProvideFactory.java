/*
 * Dagger Factory that supplies the key string for StatisticsViewModel from Hilt's KeyModule.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Always returns the fully qualified StatisticsViewModel class name, a constant, so every call
    // gives an equal string.
    return "tech.torravel.walkfit.features.history.statistics.ui.statistic.StatisticsViewModel";
  }

  public static final class InstanceHolder {
  }
}
