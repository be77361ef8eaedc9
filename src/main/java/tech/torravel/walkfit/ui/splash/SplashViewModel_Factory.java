/*
 * Factory for SplashViewModel whose get returns no instance: throw null raises a
 * NullPointerException on each call.
 */
package tech.torravel.walkfit.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  @Override
  public final SplashViewModel get() {
    throw null;
  }
}
