package tech.torravel.walkfit.features.widgets.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UpdateWidgetProviderImpl. The empty scope and qualifier metadata mean the
 * binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateWidgetProviderImpl_Factory implements Factory<UpdateWidgetProviderImpl> {
  @Override
  public final UpdateWidgetProviderImpl get() {
    throw null;
  }
}
