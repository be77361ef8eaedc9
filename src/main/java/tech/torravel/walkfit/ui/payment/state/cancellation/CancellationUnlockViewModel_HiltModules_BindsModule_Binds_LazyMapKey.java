/*
 * Holds the class name used as the lazy map key for the view model binding, with a field typed to
 * that class so shrinking keeps it and updates the name together.
 */
package tech.torravel.walkfit.ui.payment.state.cancellation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CancellationUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CancellationUnlockViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.payment.state.cancellation.CancellationUnlockViewModel";
}
