package tech.torravel.walkfit.features.history.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Always supplies Boolean.TRUE, so every lookup through this key gets the same constant value.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryActivityListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
