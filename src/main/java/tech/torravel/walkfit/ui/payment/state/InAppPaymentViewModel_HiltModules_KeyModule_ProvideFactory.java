/*
 * Stateless Dagger Factory for KeyModule's key-set marker. create returns one shared instance, and
 * get boxes KeyModule.provide's result.
 */
package tech.torravel.walkfit.ui.payment.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InAppPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing the primitive result satisfies the Factory<Boolean> contract.
    return provide();
  }

  /**
   * The holder class builds the instance on the first create call, and class initialization makes
   * this thread safe without a lock.
   */
  public static InAppPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static route to the module method, so no factory instance is needed to read the value.
   */
  public static boolean provide() {
    return InAppPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InAppPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
