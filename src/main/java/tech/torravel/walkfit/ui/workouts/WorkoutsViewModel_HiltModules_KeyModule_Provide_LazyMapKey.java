package tech.torravel.walkfit.ui.workouts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy map key holder for the KeyModule provider; it carries one int constant.
 */
@IdentifierNameString
@DaggerGenerated
final public class WorkoutsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

}
