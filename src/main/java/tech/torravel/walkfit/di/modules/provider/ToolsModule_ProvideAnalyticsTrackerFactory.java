package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.fitapps_analytics.AnalyticsTracker;
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ToolsModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final ToolsModule module;

  private final Provider<AppAnalyticsTracker> trackerProvider;

  private ToolsModule_ProvideAnalyticsTrackerFactory(ToolsModule module,
      Provider<AppAnalyticsTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(module, trackerProvider.get());
  }

  public static ToolsModule_ProvideAnalyticsTrackerFactory create(ToolsModule module,
      Provider<AppAnalyticsTracker> trackerProvider) {
    return new ToolsModule_ProvideAnalyticsTrackerFactory(module, trackerProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(ToolsModule instance,
      AppAnalyticsTracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(tracker));
  }
}
