package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * keyIndex is the compile-time constant 0 and nothing in this class changes it.
 */
@IdentifierNameString
@DaggerGenerated
public final class PersonalGoalsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static final int keyIndex = 0;
}
