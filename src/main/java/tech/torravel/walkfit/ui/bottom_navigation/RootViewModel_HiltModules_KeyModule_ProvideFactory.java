package tech.torravel.walkfit.ui.bottom_navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key module's Boolean. get returns Boolean.TRUE on every call and reads no
 * dependencies.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
