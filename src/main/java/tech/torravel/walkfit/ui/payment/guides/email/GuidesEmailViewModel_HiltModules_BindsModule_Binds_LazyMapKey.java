/*
 * Names the string key that LazyClassKey uses for the BindsModule map entry.
 */
package tech.torravel.walkfit.ui.payment.guides.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GuidesEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GuidesEmailViewModel keepFieldType;

  /**
   * Must stay equal to GuidesEmailViewModel's fully qualified name, because the map entry is
   * looked up by this string.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.payment.guides.email.GuidesEmailViewModel";
}
