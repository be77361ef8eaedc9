package tech.torravel.walkfit.ui.start;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class StartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Single constant key with the value 0; the class has no other members.
   */
  public static final int KEY = 0;
}
