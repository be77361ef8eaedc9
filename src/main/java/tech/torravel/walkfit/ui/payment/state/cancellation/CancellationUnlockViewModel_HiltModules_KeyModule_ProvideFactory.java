package tech.torravel.walkfit.ui.payment.state.cancellation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancellationUnlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Every call returns the same Boolean.TRUE. Nothing is read or cached.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
