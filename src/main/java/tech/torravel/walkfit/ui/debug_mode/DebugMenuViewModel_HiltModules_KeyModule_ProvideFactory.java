package tech.torravel.walkfit.ui.debug_mode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No inputs are read; every call returns the same Boolean.TRUE.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
