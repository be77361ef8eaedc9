package tech.torravel.walkfit.features.history.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key constant for the key module entry, paired with the matching binds module class.
 */
@IdentifierNameString
@DaggerGenerated
public final class HistoryActivityListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
