package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginNavigatorImpl_Factory implements Factory<LoginNavigatorImpl> {
  @Override
  public LoginNavigatorImpl get() {
    throw null;
  }
}
