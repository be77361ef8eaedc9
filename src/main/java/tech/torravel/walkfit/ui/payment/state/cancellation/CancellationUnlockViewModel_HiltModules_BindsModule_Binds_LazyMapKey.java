package tech.torravel.walkfit.ui.payment.state.cancellation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CancellationUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyId = 0;
}
