package tech.torravel.walkfit.features.widgets.di;

import androidx.glance.appwidget.GlanceAppWidgetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the GlanceAppWidgetManager binding. The empty scope and qualifier metadata
 * mean the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetDataStoreModule_ProvideGlanceAppWidgetManagerFactory implements Factory<GlanceAppWidgetManager> {
  @Override
  public final GlanceAppWidgetManager get() {
    throw null;
  }
}
