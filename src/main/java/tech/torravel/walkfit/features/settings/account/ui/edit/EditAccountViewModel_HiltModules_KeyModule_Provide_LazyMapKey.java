package tech.torravel.walkfit.features.settings.account.ui.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EditAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fixed at 0, matching the binds-side key class.
   */
  public static final int key = 0;
}
