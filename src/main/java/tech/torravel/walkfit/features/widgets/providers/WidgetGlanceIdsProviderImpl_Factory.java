/*
 * Factory the Dagger graph calls through get() when a WidgetGlanceIdsProviderImpl is requested;
 * its qualifier metadata is empty, listing no qualifiers.
 */
package tech.torravel.walkfit.features.widgets.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetGlanceIdsProviderImpl_Factory implements Factory<WidgetGlanceIdsProviderImpl> {
  @Override
  public final WidgetGlanceIdsProviderImpl get() {
    throw null;
  }
}
