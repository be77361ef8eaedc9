/*
 * Supplies FitbitConnectViewModel's fully qualified class name as a string map key for the binds
 * module, together with a static field of that type marked to keep.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FitbitConnectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FitbitConnectViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.FitbitConnectViewModel";
}
