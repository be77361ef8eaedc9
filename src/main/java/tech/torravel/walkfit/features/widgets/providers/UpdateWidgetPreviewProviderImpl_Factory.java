/*
 * Factory the Dagger graph calls through get() when an UpdateWidgetPreviewProviderImpl is
 * requested; its qualifier metadata records the Hilt ApplicationContext qualifier.
 */
package tech.torravel.walkfit.features.widgets.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UpdateWidgetPreviewProviderImpl_Factory implements Factory<UpdateWidgetPreviewProviderImpl> {
  @Override
  public final UpdateWidgetPreviewProviderImpl get() {
    throw null;
  }
}
