/*
 * Builds a new WidgetReceiverClassProviderImpl on every get() with its no-argument constructor;
 * the empty qualifier metadata lists no qualifiers, and this factory caches nothing between calls.
 */
package tech.torravel.walkfit.features.widgets.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetReceiverClassProviderImpl_Factory implements Factory<WidgetReceiverClassProviderImpl> {
  @Override
  public final WidgetReceiverClassProviderImpl get() {
    return new WidgetReceiverClassProviderImpl();
  }

  public static final class InstanceHolder {
  }
}
