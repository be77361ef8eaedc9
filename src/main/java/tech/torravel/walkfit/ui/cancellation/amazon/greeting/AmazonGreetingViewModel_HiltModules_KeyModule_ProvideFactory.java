package tech.torravel.walkfit.ui.cancellation.amazon.greeting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AmazonGreetingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always TRUE. The value never varies, so a consumer can only learn whether this entry exists.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
