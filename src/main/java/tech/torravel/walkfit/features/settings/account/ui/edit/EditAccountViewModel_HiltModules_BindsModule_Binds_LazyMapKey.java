package tech.torravel.walkfit.features.settings.account.ui.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EditAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fixed at 0, the same as the sibling key class.
   */
  public static final int key = 0;
}
