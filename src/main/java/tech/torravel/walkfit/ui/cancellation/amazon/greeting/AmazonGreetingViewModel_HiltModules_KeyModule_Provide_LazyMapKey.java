package tech.torravel.walkfit.ui.cancellation.amazon.greeting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AmazonGreetingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyValue = 0;
}
