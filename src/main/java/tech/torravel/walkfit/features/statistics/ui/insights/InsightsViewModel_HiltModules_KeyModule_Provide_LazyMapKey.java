package tech.torravel.walkfit.features.statistics.ui.insights;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class InsightsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
