/*
 * Supplies a GlanceAppWidgetManager to the Dagger graph by handing the application Context to
 * WidgetDataStoreModule.provideGlanceAppWidgetManager. get() fetches the context from its provider
 * and then goes through the static provide method, which rejects a null result.
 */
package tech.torravel.walkfit.features.widgets.di;

import androidx.glance.appwidget.GlanceAppWidgetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WidgetDataStoreModule_ProvideGlanceAppWidgetManagerFactory implements Factory<GlanceAppWidgetManager> {
  private final WidgetDataStoreModule module;
  private final Provider<Context> contextProvider;

  public WidgetDataStoreModule_ProvideGlanceAppWidgetManagerFactory(WidgetDataStoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final GlanceAppWidgetManager get() {
    // This factory keeps no instance, so each get() reads the context and calls the module method
    // again.
    return provideGlanceAppWidgetManager(module, contextProvider.get());
  }

  public static WidgetDataStoreModule_ProvideGlanceAppWidgetManagerFactory create(WidgetDataStoreModule module, Provider<Context> contextProvider) {
    return new WidgetDataStoreModule_ProvideGlanceAppWidgetManagerFactory(module, contextProvider);
  }

  public static GlanceAppWidgetManager provideGlanceAppWidgetManager(WidgetDataStoreModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideGlanceAppWidgetManager(context));
  }
}
