package tech.torravel.walkfit.features.widgets.di;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class WidgetDataStoreModule_ProvideAppWidgetManagerFactory implements Factory<AppWidgetManager> {
  private final WidgetDataStoreModule module;

  private final Provider<Context> contextProvider;

  private WidgetDataStoreModule_ProvideAppWidgetManagerFactory(WidgetDataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppWidgetManager get() {
    return provideAppWidgetManager(module, contextProvider.get());
  }

  public static WidgetDataStoreModule_ProvideAppWidgetManagerFactory create(
      WidgetDataStoreModule module, Provider<Context> contextProvider) {
    return new WidgetDataStoreModule_ProvideAppWidgetManagerFactory(module, contextProvider);
  }

  public static AppWidgetManager provideAppWidgetManager(WidgetDataStoreModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppWidgetManager(context));
  }
}
