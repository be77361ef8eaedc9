/*
 * Holds the class-name string that keys KeyModule's marker entry. IdentifierNameString lets a
 * shrinker rewrite the string on renaming, and KeepFieldType keeps EmailSubscriptionViewModel
 * referenced.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EmailSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EmailSubscriptionViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.onboarding.email.subscription.EmailSubscriptionViewModel";
}
