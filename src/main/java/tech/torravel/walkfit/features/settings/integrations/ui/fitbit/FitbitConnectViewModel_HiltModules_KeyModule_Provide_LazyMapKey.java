/*
 * Gives the KeyModule entry the same class-name key string as the binds entry. The typed field
 * ties the string to FitbitConnectViewModel so that shrinking keeps the two consistent.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FitbitConnectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FitbitConnectViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.integrations.ui.fitbit.FitbitConnectViewModel";
}
