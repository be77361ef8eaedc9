/*
 * Uses the same class name string for the KeyModule entry, so both maps key
 * EditPersonalPlanViewModel identically.
 */
package tech.torravel.walkfit.ui.personal_plan.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EditPersonalPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EditPersonalPlanViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanViewModel";
}
