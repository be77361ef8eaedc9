/*
 * Stores LoginViewModel's qualified name, the string key of KeyModule's lazy map entry.
 * @IdentifierNameString marks it for rewriting if the class is renamed.
 */
package tech.torravel.walkfit.features.auth.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tech.torravel.walkfit.features.auth.ui.login.LoginViewModel";
}
