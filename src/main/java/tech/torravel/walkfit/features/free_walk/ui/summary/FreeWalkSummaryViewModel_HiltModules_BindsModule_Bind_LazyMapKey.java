package tech.torravel.walkfit.features.free_walk.ui.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FreeWalkSummaryViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static final int lazyClassKeyName = 0;
}
