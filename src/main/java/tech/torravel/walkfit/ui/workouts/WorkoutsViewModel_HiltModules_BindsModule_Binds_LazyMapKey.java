/*
 * Holds the class name string used as the lazy map key for the BindsModule entry, with a static
 * field marked to keep WorkoutsViewModel's type.
 */
package tech.torravel.walkfit.ui.workouts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WorkoutsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WorkoutsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.workouts.WorkoutsViewModel";
}
