/*
 * Dagger Factory that supplies the key-set marker for EditAccountViewModel; get and provide both
 * end in KeyModule.provide, so each call yields true.
 */
package tech.torravel.walkfit.features.settings.account.ui.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EditAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide to a Boolean.
    return provide();
  }

  /**
   * Returns one shared instance; the holder class, and with it the instance, is created only on
   * first use, and class initialization makes that thread-safe.
   */
  public static EditAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
