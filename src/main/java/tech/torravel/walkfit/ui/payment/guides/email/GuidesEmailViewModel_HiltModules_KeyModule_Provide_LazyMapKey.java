package tech.torravel.walkfit.ui.payment.guides.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GuidesEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The only member is the constant KEY, 0, inlined by javac into every reader.
   */
  public static final int KEY = 0;
}
