package tech.torravel.walkfit.di.modules.provider;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import tech.torravel.fitapps_notification.data.NotificationPreferences;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class ProviderModule_ProvideNotificationPreferencesFactory implements Factory<NotificationPreferences> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  private ProviderModule_ProvideNotificationPreferencesFactory(ProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPreferences get() {
    return provideNotificationPreferences(module, contextProvider.get());
  }

  public static ProviderModule_ProvideNotificationPreferencesFactory create(ProviderModule module,
      Provider<Context> contextProvider) {
    return new ProviderModule_ProvideNotificationPreferencesFactory(module, contextProvider);
  }

  public static NotificationPreferences provideNotificationPreferences(ProviderModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPreferences(context));
  }
}
