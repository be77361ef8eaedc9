/*
 * Implements Dagger's Factory for WidgetsFeatureTourViewModel with empty qualifier and scope
 * metadata and no constructor dependencies.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WidgetsFeatureTourViewModel_Factory implements Factory<WidgetsFeatureTourViewModel> {
  @Override
  public final WidgetsFeatureTourViewModel get() {
    throw new NullPointerException();
  }
}
