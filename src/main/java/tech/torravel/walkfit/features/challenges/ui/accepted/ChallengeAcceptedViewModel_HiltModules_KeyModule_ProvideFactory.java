/*
 * Supplies KeyModule's boolean to Dagger: get() boxes provide(), which forwards to
 * KeyModule.provide() and so yields true. create() returns one shared instance.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChallengeAcceptedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChallengeAcceptedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChallengeAcceptedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialised, on the first create(), and JVM
   * class initialisation guarantees this happens once.
   */
  private static final class InstanceHolder {
    static final ChallengeAcceptedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeAcceptedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
