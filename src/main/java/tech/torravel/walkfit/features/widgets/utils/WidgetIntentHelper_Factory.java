/*
 * Dagger Factory for WidgetIntentHelper; its empty scope and qualifier metadata mark the binding
 * as unscoped, with no qualified constructor dependencies.
 */
package tech.torravel.walkfit.features.widgets.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetIntentHelper_Factory implements Factory<WidgetIntentHelper> {
  @Override
  public final WidgetIntentHelper get() {
    throw null;
  }
}
