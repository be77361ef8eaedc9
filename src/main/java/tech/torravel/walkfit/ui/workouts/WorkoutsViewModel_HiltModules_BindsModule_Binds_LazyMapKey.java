package tech.torravel.walkfit.ui.workouts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy map key holder for the BindsModule binding; it carries one int constant.
 */
@IdentifierNameString
@DaggerGenerated
final public class WorkoutsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyValue = 0;

}
