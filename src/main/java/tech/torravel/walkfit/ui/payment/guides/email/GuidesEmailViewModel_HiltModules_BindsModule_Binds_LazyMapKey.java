package tech.torravel.walkfit.ui.payment.guides.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GuidesEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The only member is the constant KEY, 0; javac inlines it wherever it is read.
   */
  public static final int KEY = 0;
}
