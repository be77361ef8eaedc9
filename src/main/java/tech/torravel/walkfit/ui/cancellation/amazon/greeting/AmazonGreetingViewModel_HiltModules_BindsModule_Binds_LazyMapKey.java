/*
 * Names the lazy map key of BindsModule.binds by AmazonGreetingViewModel's fully qualified name,
 * so no class literal is loaded; keepFieldType keeps that type referenced.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AmazonGreetingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AmazonGreetingViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.cancellation.amazon.greeting.AmazonGreetingViewModel";
}
