package tech.torravel.walkfit.features.history.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key constant for the binds module entry, paired with the matching key module class.
 */
@IdentifierNameString
@DaggerGenerated
public final class HistoryActivityListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
