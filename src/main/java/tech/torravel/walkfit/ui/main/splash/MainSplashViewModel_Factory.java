/*
 * Dagger factory class for MainSplashViewModel. Its empty scope and qualifier metadata record an
 * unscoped binding with no qualified dependencies.
 */
package tech.torravel.walkfit.ui.main.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainSplashViewModel_Factory implements Factory<MainSplashViewModel> {
  @Override
  public final MainSplashViewModel get() {
    throw null;
  }

}
