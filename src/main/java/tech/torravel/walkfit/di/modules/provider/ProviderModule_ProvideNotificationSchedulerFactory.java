/*
 * Builds the NotificationScheduler for Dagger from an application Context and a
 * WalkNotificationsStrategyProvider. get() resolves the context provider and then the strategy
 * provider, and passes both, with the held ProviderModule, to the static
 * provideNotificationScheduler, which calls the module and throws on a null result. Singleton
 * scope is only recorded in ScopeMetadata; the factory keeps no instance, so caching has to come
 * from whatever wraps it.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import tech.torravel.fitapps_notification.NotificationScheduler;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.walkfit.domain.providers.WalkNotificationsStrategyProvider;

/**
 * Dagger Factory for the NotificationScheduler that ProviderModule provides.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProviderModule_ProvideNotificationSchedulerFactory implements Factory<NotificationScheduler> {
  private final ProviderModule module;
  /**
   * Yields the Context bound under the ApplicationContext qualifier.
   */
  private final Provider<Context> contextProvider;
  /**
   * Resolved after contextProvider on each get(), matching the argument order of the module
   * method.
   */
  private final Provider<WalkNotificationsStrategyProvider> notificationsStrategyProviderProvider;

  public ProviderModule_ProvideNotificationSchedulerFactory(ProviderModule module, Provider<Context> contextProvider, Provider<WalkNotificationsStrategyProvider> notificationsStrategyProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationsStrategyProviderProvider = notificationsStrategyProviderProvider;
  }

  @Override
  public final NotificationScheduler get() {
    return provideNotificationScheduler(module, contextProvider.get(), notificationsStrategyProviderProvider.get());
  }

  public static ProviderModule_ProvideNotificationSchedulerFactory create(ProviderModule module, Provider<Context> contextProvider, Provider<WalkNotificationsStrategyProvider> notificationsStrategyProviderProvider) {
    return new ProviderModule_ProvideNotificationSchedulerFactory(module, contextProvider, notificationsStrategyProviderProvider);
  }

  public static NotificationScheduler provideNotificationScheduler(ProviderModule instance, Context context, WalkNotificationsStrategyProvider notificationsStrategyProvider) {
    // The module decides how the scheduler is built; this method only forwards the two arguments
    // and applies the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationScheduler(context, notificationsStrategyProvider));
  }
}
