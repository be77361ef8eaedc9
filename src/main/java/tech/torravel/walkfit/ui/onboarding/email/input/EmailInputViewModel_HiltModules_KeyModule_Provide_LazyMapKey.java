/*
 * Holds the same key name as the BindsModule entry, here for the KeyModule marker, so both map
 * contributions share one EmailInputViewModel key.
 */
package tech.torravel.walkfit.ui.onboarding.email.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EmailInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EmailInputViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.onboarding.email.input.EmailInputViewModel";
}
