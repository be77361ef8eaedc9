/*
 * Dagger Factory for the KeyModule's Boolean marker. It delegates to KeyModule.provide, and create
 * hands out one shared instance.
 */
package tech.torravel.walkfit.ui.onboarding.email.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EmailInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailInputViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches InstanceHolder, and JVM class
   * initialization ensures threads see a single instance.
   */
  private static final class InstanceHolder {
    static final EmailInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
