package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get returns the shared Boolean.TRUE instance on every call; InstanceHolder declares no members.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WidgetsFeatureTourViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
