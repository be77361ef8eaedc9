package tech.torravel.walkfit.features.widgets.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UpdateWidgetPreviewProviderImpl. The empty scope and qualifier metadata mean
 * the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateWidgetPreviewProviderImpl_Factory implements Factory<UpdateWidgetPreviewProviderImpl> {
  @Override
  public final UpdateWidgetPreviewProviderImpl get() {
    throw null;
  }
}
